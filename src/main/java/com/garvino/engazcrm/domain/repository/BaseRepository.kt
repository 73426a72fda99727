/*
 * Declares an empty repository interface with no members to implement.
 */
package com.garvino.engazcrm.domain.repository

interface BaseRepository
