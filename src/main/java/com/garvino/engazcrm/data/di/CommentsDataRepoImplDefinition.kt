package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.CommentsDataRepoImpl

import org.koin.core.definition.Definition

/**
 * Definition de CommentsDataRepo
 */
internal val commentsDataRepoImplDefinition: Definition<CommentsDataRepoImpl> = {
    CommentsDataRepoImpl(get(), get())
}
