/*
 * Turns a domain ClientInput into a stream of ClientInputView whose titles come from whichever
 * view-model list source the input's flags select. The input is mapped once for the flag checks
 * and once more as the single value emitted when no flag is set. Each emission of a selected
 * source also overwrites the matching list field on EditClientViewModel, so that field holds the
 * items behind the titles last shown.
 */
package com.garvino.engazcrm.presentation.viewmodels

import com.garvino.engazcrm.domain.models.clients.ClientInput
import com.garvino.engazcrm.presentation.models.clients.ClientInputView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ClientInputToObservable(
    private val viewModel: EditClientViewModel
) : Function<ClientInput, Observable<ClientInputView>> {

    override fun apply(clientInput: ClientInput): Observable<ClientInputView> {
        val clientInputView = viewModel.clientInputViewMapper.mapToPresentation(clientInput)

        // Each enabled list source replaces the previous one, so the last enabled source wins.
        return Observable
            .just(viewModel.clientInputViewMapper.mapToPresentation(clientInput))
            .let {
                // A true flag drops the chain built so far and switches to that source; a false
                // flag passes the current chain on untouched.
                when (clientInputView.isProject) {
                    true -> viewModel.projectsObservable.map {
                        viewModel.projectsList = it
                        // Every copy starts from the base view, not from an earlier result; a null
                        // list gives empty titles and a null title becomes an empty string.
                        clientInputView.copy(titles = it?.map { it.title ?: "" } ?: emptyList())
                    }
                    false -> it
                }
            }.let {
                when (clientInputView.isChannels) {
                    true -> viewModel.channelsObservable.map {
                        viewModel.channelsList = it
                        clientInputView.copy(titles = it?.map { it.title ?: "" } ?: emptyList())
                    }
                    false -> it
                }
            }.let {
                when (clientInputView.isSalesMan) {
                    true -> viewModel.salesMenObservable.map {
                        viewModel.salesMenList = it
                        // Salesmen titles come from fullName, and broker titles below from name,
                        // rather than from title.
                        clientInputView.copy(titles = it?.map { it.fullName ?: "" } ?: emptyList())
                    }
                    false -> it
                }
            }.let {
                when (clientInputView.isBroker) {
                    true -> viewModel.brokersObservable.map {
                        viewModel.brokersList = it
                        clientInputView.copy(titles = it?.map { it.name ?: "" } ?: emptyList())
                    }
                    false -> it
                }
            }.let {
                when (clientInputView.isCommunicationWay) {
                    true -> viewModel.communicationWaysObservable.map {
                        viewModel.communicationWaysList = it
                        clientInputView.copy(titles = it?.map { it.title ?: "" } ?: emptyList())
                    }
                    false -> it
                }
            }.let {
                // With isProject and isRegion both true, the projects chain is built but never
                // subscribed, so projectsList is not set and only regions supply titles.
                when (clientInputView.isRegion) {
                    true -> viewModel.regionsObservable.map {
                        viewModel.regionsList = it
                        clientInputView.copy(titles = it?.map { it.title ?: "" } ?: emptyList())
                    }
                    false -> it
                }
            }
    }
}
