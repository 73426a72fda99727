/*
 * Empty marker type that domain models such as SearchParams implement.
 */
package com.garvino.engazcrm.domain.models

interface DomainModel
