package com.garvino.engazcrm.remote.models

/**
 * Marker only: it declares no members, so implementing it adds no behaviour.
 */
interface Model {
    /*
    *Marker interface for remote models
    */
}
