/*
 * Loads channels, one client's details and brands together and emits the client details once all
 * three have delivered; the Unit input is ignored and clientId is fixed at construction. zip pairs
 * the nth item from each source, so it emits only as many times as the shortest source yields.
 */
package com.garvino.engazcrm.presentation.viewmodels

import com.garvino.engazcrm.domain.interactors.clients.GetClientDetailsUseCase
import com.garvino.engazcrm.domain.models.brand.BrandList
import com.garvino.engazcrm.domain.models.channel.ChannelList
import com.garvino.engazcrm.domain.models.clients.ClientInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3

internal class LoadAutomotiveCompanyDataFunction(
    private val viewModel: EditClientViewModel,
    private val clientId: Int
) : Function<Unit, Observable<ClientInfo>> {

    override fun apply(t: Unit): Observable<ClientInfo> {
        return Observable.zip(
            viewModel.getChannelsUseCase.getObservable(),
            viewModel.getClientDetailsUseCase.getObservable(GetClientDetailsUseCase.Params.forClients(clientId)),
            viewModel.getBrandsUseCase.getObservable(),
            Function3<ChannelList, ClientInfo, BrandList, ClientInfo> { channels, clientInfo, brands ->
                brands.list?.map { viewModel.brandViewMapper.mapToPresentation(it) }?.let {
                    viewModel.brandsLiveData.postSuccess(it)
                }

                // Here and for brands above, a null list skips posting and leaves the live data
                // unchanged, while an empty list still posts an empty success.
                channels.list?.map { viewModel.channelViewMapper.mapToPresentation(it) }?.let {
                    viewModel.channelsLiveData.postSuccess(it)
                }

                clientInfo
            }
        )
    }
}
