package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.comments.CommentsRemoteDataStore

import org.koin.core.definition.Definition

/**
 * Definition de CommentsRemoteDataStore
 */
internal val commentsRemoteDataStoreDefinition: Definition<CommentsRemoteDataStore> = {
    CommentsRemoteDataStore(get())
}
