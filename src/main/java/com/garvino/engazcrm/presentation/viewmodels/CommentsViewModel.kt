/*
 * Backs a client's comments screen with three separate resource streams: the paged comment list,
 * the outcome of posting a comment, and the client's details. Each request first marks its own
 * stream as loading and subscribes to a use case's observable or completable. An emitted item or
 * completion becomes success, and a failure becomes error. Every subscription goes through
 * addDisposable, and posting a comment reports only true on completion; it does not fetch the
 * comment list again.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner

import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.clients.GetClientDetailsUseCase
import com.garvino.engazcrm.domain.interactors.comments.AddCommentUseCase
import com.garvino.engazcrm.domain.interactors.comments.GetCommentsUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.clients.ClientInfoViewMapper
import com.garvino.engazcrm.presentation.mapper.comments.CommentListViewMapper
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView
import com.garvino.engazcrm.presentation.models.comments.CommentListView

import io.reactivex.rxjava3.kotlin.subscribeBy

class CommentsViewModel(
    private val getCommentsUseCase: GetCommentsUseCase,
    private val commentsListViewMapper: CommentListViewMapper,
    private val addCommentUseCase: AddCommentUseCase,
    private val getClientDetailsUseCase: GetClientDetailsUseCase,
    private val detailsMapper: ClientInfoViewMapper,
    private val preferencesHelper: PreferencesHelper
) : BaseViewModel() {

    private val commentsLiveData: MutableResourceLiveData<CommentListView> =
        MutableResourceLiveData()

    private val addCommentLiveData: MutableResourceLiveData<Boolean> =
        MutableResourceLiveData()

    private val clientInfoLiveData: MutableResourceLiveData<ClientInfoView> =
        MutableResourceLiveData()

    fun observeClientInfo(owner: LifecycleOwner, observer: NetworkObserver<ClientInfoView>) =
        clientInfoLiveData.observe(owner, observer)

    fun observeOnComments(owner: LifecycleOwner, observer: NetworkObserver<CommentListView>) =
        commentsLiveData.observe(owner, observer)

    fun observeOnAddComment(owner: LifecycleOwner, observer: NetworkObserver<Boolean>) =
        addCommentLiveData.observe(owner, observer)

    /**
     * Unlike the fetch methods, this one uses the post variants for its loading, success and error
     * updates.
     */
    fun addComment(clientId: Int, comment: String) {
        addCommentLiveData.postLoading()
        val params = AddCommentUseCase.Params(clientId, comment)
        val completable = addCommentUseCase.getCompletable(params)
        addDisposable(
            completable.subscribeBy(
                onError = { addCommentLiveData.postError(it) },
                onComplete = { addCommentLiveData.postSuccess(true) }
            )
        )
    }

    val isLoadingComments: Boolean
        get() = commentsLiveData.isLoadingData()

    /**
     * Publishes only the page asked for by skip and take; earlier pages are not merged in this
     * view model.
     */
    fun fetchComments(clientId: Int, skip: Int, take: Int) {
        commentsLiveData.loading()
        val params = GetCommentsUseCase.Params.forClient(clientId, skip, take)
        val observable = getCommentsUseCase.getObservable(params)
        addDisposable(
            observable.subscribeBy(
                onError = { throwable -> throwable.printStackTrace().also { commentsLiveData.error(throwable) } },
                onNext = { commentsLiveData.success(commentsListViewMapper.mapToPresentation(it)) }
            )
        )
    }

    fun fetchUserInfo(clientId: Int) {
        val params = GetClientDetailsUseCase.Params.forClients(clientId)
        clientInfoLiveData.loading()
        val observable = getClientDetailsUseCase.getObservable(params)

        addDisposable(
            observable.subscribeBy(
                onError = { clientInfoLiveData.error(it) },
                onNext = { clientInfoLiveData.success(detailsMapper.mapToPresentation(it)) }
            )
        )
    }

    /**
     * Read from preferences on every access rather than stored in the view model.
     */
    val isAutomotiveCompany: Boolean
        get() = preferencesHelper.isAutomotiveCompany
}
