package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.comments.CommentsDataStoreFactory

import org.koin.core.definition.Definition

/**
 * Definition de CommentsDataStoreFactory
 */
internal val commentsDataStoreFactoryDefinition: Definition<CommentsDataStoreFactory> = {
    CommentsDataStoreFactory(get())
}
