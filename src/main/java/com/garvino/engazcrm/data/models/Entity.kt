package com.garvino.engazcrm.data.models

/**
 * Marker interface for api entities.
 */
interface Entity
