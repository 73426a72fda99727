/*
 * Exposes the comments data store given at construction through a read-only property whose getter
 * returns that same instance.
 */
package com.garvino.engazcrm.data.store.comments

import com.garvino.engazcrm.data.repository.comments.CommentsDataStore

class CommentsDataStoreFactory(private val commentsRemoteDataStore: CommentsDataStore) {

    val dataStore: CommentsDataStore get() {
        return commentsRemoteDataStore
    }

}
