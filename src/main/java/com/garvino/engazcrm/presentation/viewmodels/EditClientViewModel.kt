/*
 * Backs the add-client and edit-client screens: it loads the client form definition and the lookup
 * lists through use cases, maps them to view models, and publishes each result on its own
 * MutableResourceLiveData, which screens subscribe to through the observeOn methods. Two
 * preference flags pick the loading path: the company version checked by isVersion1, and whether
 * the company is automotive. In the non-version-1 path, clientInputObservable loads the inputs,
 * fills their select lists with titles and caches each lookup list in a field. Those caches later
 * turn stored ids into titles for display and, before saving, turn chosen titles back into ids, so
 * a fetch has to finish before editClient or addClient for that conversion to happen. Every
 * subscription is registered through addDisposable.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.brand.GetBrandsUseCase
import com.garvino.engazcrm.domain.interactors.broker.GetAllBrokersUseCase
import com.garvino.engazcrm.domain.interactors.channel.GetChannelsUseCase
import com.garvino.engazcrm.domain.interactors.clients.AddClientUseCase
import com.garvino.engazcrm.domain.interactors.clients.EditClientUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetClientDetailsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetClientInputUseCase
import com.garvino.engazcrm.domain.interactors.communicationway.GetAllCommunicationWaysUseCase
import com.garvino.engazcrm.domain.interactors.project.GetProjectsUseCase
import com.garvino.engazcrm.domain.interactors.regions.GetRegionsUseCase
import com.garvino.engazcrm.domain.interactors.user.GetSalesmenOfManagerUseCase
import com.garvino.engazcrm.domain.interactors.vehicleModel.GetVehicleModelUseCase
import com.garvino.engazcrm.domain.interactors.vehicleType.GetVehicleTypeUseCase
import com.garvino.engazcrm.domain.models.brand.BrandList
import com.garvino.engazcrm.domain.models.channel.ChannelList
import com.garvino.engazcrm.domain.models.clients.AddClientParams
import com.garvino.engazcrm.domain.models.clients.ClientInfo
import com.garvino.engazcrm.domain.models.clients.ClientInput
import com.garvino.engazcrm.domain.models.project.ProjectList
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.brand.BrandListViewMapper
import com.garvino.engazcrm.presentation.mapper.brand.BrandViewMapper
import com.garvino.engazcrm.presentation.mapper.brokers.BrokerViewMapper
import com.garvino.engazcrm.presentation.mapper.channel.ChannelListViewMapper
import com.garvino.engazcrm.presentation.mapper.channel.ChannelViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.ClientInfoViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.ClientInputViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.MobileViewMapper
import com.garvino.engazcrm.presentation.mapper.communicationway.CommunicationWayViewMapper
import com.garvino.engazcrm.presentation.mapper.project.ProjectListViewMapper
import com.garvino.engazcrm.presentation.mapper.regions.RegionViewMapper
import com.garvino.engazcrm.presentation.mapper.user.UserInfoViewMapper
import com.garvino.engazcrm.presentation.mappers.vehicleModel.VehicleModelViewMapper
import com.garvino.engazcrm.presentation.mappers.vehicleType.VehicleTypeViewMapper
import com.garvino.engazcrm.presentation.models.brand.BrandView
import com.garvino.engazcrm.presentation.models.brokers.BrokerView
import com.garvino.engazcrm.presentation.models.channel.ChannelListView
import com.garvino.engazcrm.presentation.models.channel.ChannelView
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView
import com.garvino.engazcrm.presentation.models.clients.ClientInputView
import com.garvino.engazcrm.presentation.models.clients.MobileNumberView
import com.garvino.engazcrm.presentation.models.communicationway.CommunicationWayView
import com.garvino.engazcrm.presentation.models.project.ProjectListView
import com.garvino.engazcrm.presentation.models.project.ProjectView
import com.garvino.engazcrm.presentation.models.regions.RegionView
import com.garvino.engazcrm.presentation.models.user.UserInfoView
import com.garvino.engazcrm.presentation.models.vehicleModel.VehicleModelView
import com.garvino.engazcrm.presentation.models.vehicleType.VehicleTypeView
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Holds one use case per remote source, plus a mapper that turns its domain result into a view
 * model; PreferencesHelper supplies the version, automotive and user flags that decide which use
 * cases a given call touches.
 */
class EditClientViewModel(
    private val getChannelsUseCase: GetChannelsUseCase,
    private val channelListViewMapper: ChannelListViewMapper,
    private val channelViewMapper: ChannelViewMapper,
    private val getProjectsUseCase: GetProjectsUseCase,
    private val projectListViewMapper: ProjectListViewMapper,
    private val getClientInputUseCase: GetClientInputUseCase,
    private val clientInputViewMapper: ClientInputViewMapper,
    private val addClientUseCase: AddClientUseCase,
    private val getClientDetailsUseCase: GetClientDetailsUseCase,
    private val detailsMapper: ClientInfoViewMapper,
    private val editClientUseCase: EditClientUseCase,
    private val getBrandsUseCase: GetBrandsUseCase,
    private val brandListViewMapper: BrandListViewMapper,
    private val brandViewMapper: BrandViewMapper,
    private val getVehicleModelUseCase: GetVehicleModelUseCase,
    private val vehicleModelViewMapper: VehicleModelViewMapper,
    private val getVehicleTypeUseCase: GetVehicleTypeUseCase,
    private val vehicleTypeViewMapper: VehicleTypeViewMapper,
    private val mobileViewMapper: MobileViewMapper,
    private val getSalesMen: GetSalesmenOfManagerUseCase,
    private val userInfoViewMapper: UserInfoViewMapper,
    private val getBrokersUseCase: GetAllBrokersUseCase,
    private val brokersMapper: BrokerViewMapper,
    private val getCommunicationWaysUseCase: GetAllCommunicationWaysUseCase,
    private val communicationWayViewMapper: CommunicationWayViewMapper,
    private val getRegionsUseCase: GetRegionsUseCase,
    private val regionsViewMapper: RegionViewMapper,
    private val preferencesHelper: PreferencesHelper


) : BaseViewModel() {

    // One live data per screen result; each carries a loading, success or error state, and the
    // matching observeOn method exposes it to a LifecycleOwner.
    private val projectsLiveData = MutableResourceLiveData<List<ProjectView>>()
    private val channelsLiveData = MutableResourceLiveData<List<ChannelView>>()
    private val clientInputLiveData = MutableResourceLiveData<List<ClientInputView>>()
    private val editClientLiveData = MutableResourceLiveData<Boolean>()
    private val addClientLiveData = MutableResourceLiveData<Int>()
    private val clientInfoLiveData = MutableResourceLiveData<ClientInfoView>()
    private val brandsLiveData = MutableResourceLiveData<List<BrandView>>()
    private val vehicleModelLiveData = MutableResourceLiveData<List<VehicleModelView>>()
    private val vehicleTypeLiveData = MutableResourceLiveData<List<VehicleTypeView>>()
    // Lookup caches filled by the doOnNext steps in clientInputObservable. They stay null until
    // that chain has fetched the matching source, and formatClientDetailsV2 and formatMoreInfoV2
    // read them to map between ids and titles.
    private var projectsList: List<ProjectView>? = null
    private var channelsList: List<ChannelView>? = null
    private var salesMenList: List<UserInfoView>? = null
    private var brokersList: List<BrokerView>? = null
    private var regionsList: List<RegionView>? = null
    private var communicationWaysList: List<CommunicationWayView>? = null
    // Input list as last emitted by clientInputObservable; set only in loadDataForEditClientV2,
    // and formatClientDetailsV2 walks it to decide which extra keys to fill.
    private var clientInputList: List<ClientInputView>? = null


    // Non-version-1 edit flow: the client details are requested only after the inputs, and with
    // them every lookup cache, have been loaded, so formatClientDetailsV2 can resolve ids against
    // filled lists.
    private fun loadDataForEditClientV2(clientId: Int) {

        // Only builds the request here; nothing is subscribed until flatMap returns it below.
        val clientDetailsObservable = getClientDetailsUseCase.getObservable(
            GetClientDetailsUseCase.Params.forClients(clientId)
        )

        clientInputLiveData.loading()

        // Each read of clientInputObservable starts a new fetch of the inputs and of every lookup
        // source whose key appears among them.
        clientInputObservable
            .doOnError {
                // Posts the input error here; the same error then flows on to onError, which marks
                // clientInfoLiveData as failed too, so both screens' states show the failure.
                clientInputLiveData.postError(it)
            }
            .flatMap {
                // Cached before the details arrive, because formatClientDetailsV2 reads
                // clientInputList while handling the details emission.
                clientInputList = it
                clientInputLiveData.postSuccess(it)
                clientDetailsObservable
            }
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    clientInfoLiveData.error(it)
                },
                onNext = {
                    val view = detailsMapper.mapToPresentation(it)
                    val map = formatClientDetailsV2(view)
                    clientInfoLiveData.success(view.copy(moreInfo = map))
                }
            ).apply {
                addDisposable(this)
            }
    }

    // Builds the moreInfo map shown for a client: it copies client.moreInfo, then for each input
    // with a flag set it adds the matching field, turning stored ids into titles through the
    // cached lists. For example, with client.channelId 5 and channelsList holding a ChannelView
    // with channelId 5 titled "Web", the map gets channel_title to "Web". Any lookup with no cache
    // or no match writes an empty string.
    private fun formatClientDetailsV2(client: ClientInfoView): Map<String, String>? {
        val moreInfoMap = hashMapOf<String, String>()
        // Returns null, not an empty map, when the client has no moreInfo; loadDataForEditClientV2
        // then copies that null into the view.
        client.moreInfo?.let {
            moreInfoMap.putAll(it)
        }?:return null

        // Leaves the map as just the copied moreInfo when clientInputList is null; one input may
        // set several flags, and later writes replace earlier ones for the same key.
        clientInputList?.forEach {clientInputView ->
            if (clientInputView.isEmail){
                moreInfoMap["email"] = client.email.orEmpty()
            }
            if (clientInputView.isBudget){
                moreInfoMap["budget"] = client.budget.orEmpty()
            }
            if (clientInputView.isFullName){
                moreInfoMap["full_name"] = client.fullName.orEmpty()
            }
            if (clientInputView.isBroker){
                // brokerId is matched as text: a BrokerView whose brokerId is 12 matches a
                // client.brokerId of "12".
                moreInfoMap["broker_id"] = brokersList?.find {
                    it.brokerId?.toString() == client.brokerId
                }?.name.orEmpty()
            }
            if (clientInputView.isChannels){
                moreInfoMap["channel_title"] = channelsList?.find {
                    it.channelId == client.channelId
                }?.title.orEmpty()
            }
            if (clientInputView.isProject){
                moreInfoMap["project_title"] = projectsList?.find {
                    it.projectId == client.projectId
                }?.title.orEmpty()
            }
            if (clientInputView.isSalesMan){
                moreInfoMap["salesman_name"] = salesMenList?.find {
                    it.userId == client.salesmanId
                }?.fullName.orEmpty()
            }
            if (clientInputView.isCommunicationWay){
                moreInfoMap["communicate_way_id"] = communicationWaysList?.find {
                    it.communicateWayId?.toString() == client.communicateWayId
                }?.title.orEmpty()
            }
            if (clientInputView.isRegion){
                // The region id comes from the copied moreInfo entry itself, and that entry is
                // overwritten with the title, so a stored "3" becomes the title of the region
                // whose regionId is 3.
                moreInfoMap["region"] = regionsList?.find {
                    it.regionId?.toString() == client.moreInfo?.get("region")
                }?.title.orEmpty()
            }
        }

        return moreInfoMap
    }

    // Entry point for the edit screen. A null clientId does nothing at all, so no live data leaves
    // its prior state.
    fun fetchDataForEditClient(clientId: Int?) {
        if (clientId == null) return

        // Any company that is not version 1 takes the V2 flow, and the automotive flag is not
        // checked there.
        if (!isVersion1()) {
            loadDataForEditClientV2(clientId)
            return
        }
        // Version 1 splits on the automotive flag: automotive companies also load brands, others
        // load projects.
        if (isAutomotiveCompany) {
            loadAutomotiveCompanyDataForEditClient(clientId)

        } else {

            // Client input and client info get no loading post in this branch; only projects and
            // channels do.
            projectsLiveData.postLoading()
            channelsLiveData.postLoading()

            val projectObservable = getProjectsUseCase.getObservable()
            val channelObservable = getChannelsUseCase.getObservable()
            val clientDetailsObservable = getClientDetailsUseCase.getObservable(
                GetClientDetailsUseCase.Params.forClients(
                    clientId
                )
            )
            val clientInputObservable = getClientInputUseCase.getObservable()

            // Inputs are mapped and posted first; flatMapCompletable finishes only when the input
            // source completes, and only then does andThen subscribe to the zip.
            clientInputObservable
                .flatMapCompletable {
                    clientInputLiveData.postSuccess(
                        it.map { input ->
                            clientInputViewMapper.mapToPresentation(input)
                        }
                    )
                    // Turns each input emission into a completion signal, so the client input
                    // results never reach DataObserver.
                    Completable.complete()
                }
                .andThen(Observable.zip(projectObservable,
                    channelObservable,
                    clientDetailsObservable,
                    Function3<ProjectList, ChannelList, ClientInfo, CombinedData> { projectList, channelList, clientDetails ->
                        CombinedData(
                            projectListViewMapper.mapToPresentation(projectList),
                            channelListViewMapper.mapToPresentation(channelList),
                            detailsMapper.mapToPresentation(clientDetails)
                        )
                    })
                )
                .subscribeWith(DataObserver())
                .apply {
                    // The zip pairs the n-th emission of projects, channels and details into one
                    // CombinedData, which DataObserver posts to three live data.
                    addDisposable(this)
                }

        }


    }


    // Version 1 automotive edit flow: inputs are posted first, then brands, channels and the
    // client details are fetched together, and any error in the chain is posted to all four live
    // data.
    private fun loadAutomotiveCompanyDataForEditClient(clientId: Int) {
        channelsLiveData.postLoading()
        clientInputLiveData.postLoading()
        clientInfoLiveData.postLoading()
        brandsLiveData.postLoading()

        // The map step posts the inputs as a side effect, and its Unit result only triggers the
        // flatMap below.
        getClientInputUseCase.getObservable()
            .map {
                clientInputLiveData.postSuccess(it.map { input ->
                    clientInputViewMapper.mapToPresentation(
                        input
                    )
                })
            }
            .flatMap {
                // brands and channels are posted on the way, the client details are passed on
                Observable.zip(
                    getBrandsUseCase.getObservable(),
                    getChannelsUseCase.getObservable(),
                    getClientDetailsUseCase.getObservable(GetClientDetailsUseCase.Params.forClients(clientId)),
                    Function3<BrandList, ChannelList, ClientInfo, ClientInfo> { brandList, channelList, clientInfo ->
                        brandList.list?.let { list ->
                            brandsLiveData.postSuccess(list.map {
                                brandViewMapper.mapToPresentation(it)
                            })
                        }
                        channelList.list?.let { list ->
                            channelsLiveData.postSuccess(list.map {
                                channelViewMapper.mapToPresentation(it)
                            })
                        }
                        // Only the details leave the zip; brands and channels were already posted
                        // inside it, and a null brand or channel list posts nothing and leaves
                        // that live data loading.
                        clientInfo
                    }
                )
            }
            .subscribeBy(
                onError = {
                    channelsLiveData.postError(it)
                    clientInputLiveData.postError(it)
                    clientInfoLiveData.postError(it)
                    brandsLiveData.postError(it)
                },
                onNext = {
                    clientInfoLiveData.postSuccess(detailsMapper.mapToPresentation(it))
                }
            ).apply {
                addDisposable(this)
            }


    }

    // Loads the models for the chosen brand. A brand with a null brandId skips the request and the
    // loading state.
    fun getVehicleModel(brand: BrandView) {
        brand.brandId?.run {
            vehicleModelLiveData.loading()

            // Inside run, this is the non-null brand id.
            getVehicleModelUseCase.getObservable(GetVehicleModelUseCase.Params.forVehicleModel(this))
                .subscribeBy(
                    onError = {
                        vehicleModelLiveData.postError(it)
                    },
                    onNext = {
                        it.list?.run {
                            // A response with a null list posts nothing, so the live data stays in
                            // loading.
                            vehicleModelLiveData.postSuccess(this.map { listItem ->
                                vehicleModelViewMapper.mapToPresentation(listItem)
                            })
                        }
                    }
                ).apply {
                    addDisposable(this)
                }

        }
    }

    // Same pattern as getVehicleModel, keyed on the model id: a null modelId does nothing, a null
    // result list posts nothing.
    fun getVehicleType(model: VehicleModelView) {
        model.modelId?.run {
            vehicleTypeLiveData.loading()

            getVehicleTypeUseCase.getObservable(GetVehicleTypeUseCase.Params.forVehicleModel(this))
                .subscribeBy(
                    onError = {
                        vehicleTypeLiveData.postError(it)
                    },
                    onNext = {
                        it.list?.run {
                            vehicleTypeLiveData.postSuccess(this.map { listItem ->
                                vehicleTypeViewMapper.mapToPresentation(listItem)
                            })
                        }
                    }
                ).apply {
                    addDisposable(this)
                }

        }
    }


    // Recomputed from preferences on every read, so it follows changes to the stored user or
    // manager mode.
    val isUserAllowedToEditClientPhone: Boolean
        get() {
            // A manager user counts only while acting as manager; otherwise the feature list
            // decides.
            if (preferencesHelper.isMangerUser && preferencesHelper.isActingAsManager()) {
                return true
            }
            val user = preferencesHelper.getUser()
            // Grants access when the user's features contain the exact string "edit_phone"; a null
            // user or null feature list yields false.
            user?.features?.forEach {
                if (it == "edit_phone") {
                    return true
                }
            }
            return false
        }

    // Read from preferences on every access and used by both fetch entry points to pick a branch.
    val isAutomotiveCompany: Boolean
        get() = preferencesHelper.isAutomotiveCompany


    // Entry point for the add screen, choosing its path the same way fetchDataForEditClient does
    // but without client details.
    fun fetchDataForAddClient() {

        // The V2 path loads only the inputs; their select lists carry the project, channel and
        // other lookup titles.
        if (!isVersion1()) {
            loadFetchDataForAddClientV2()
            return
        }
        if (isAutomotiveCompany) {
            loadAutomotiveCompanyDataForAddClient()

        } else {
            projectsLiveData.postLoading()
            channelsLiveData.postLoading()
            clientInputLiveData.postLoading()
            val projectObservable = getProjectsUseCase.getObservable()
            val channelObservable = getChannelsUseCase.getObservable()
            val clientInputObservable = getClientInputUseCase.getObservable()
            // The zipper posts projects, channels and inputs as side effects; projects or channels
            // with a null list post nothing and stay loading.
            val observable =
                Observable.zip(projectObservable,
                    channelObservable,
                    clientInputObservable,
                    Function3<ProjectList, ChannelList, List<ClientInput>, Boolean> { projectList, channelList, clientInputList ->
                        val projectListView = projectListViewMapper.mapToPresentation(projectList)
                        projectListView.list?.let {
                            projectsLiveData.postSuccess(it)
                        }
                        val channelListView = channelListViewMapper.mapToPresentation(channelList)
                        channelListView.list?.let {
                            channelsLiveData.postSuccess(it)
                        }

                        clientInputLiveData.postSuccess(clientInputList.map { clientInputViewMapper.mapToPresentation(it) })
                        // The returned value only lets zip emit something; onNext below ignores
                        // it.
                        true
                    })
            // Exists to route a failure of any of the three sources to all three live data.
            val dataObserver: DisposableObserver<Boolean> =
                object : DisposableObserver<Boolean>() {
                    override fun onNext(result: Boolean) {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        projectsLiveData.postError(e)
                        channelsLiveData.postError(e)
                        clientInputLiveData.postError(e)
                    }

                    override fun onComplete() {}
                }
            observable.subscribeWith(dataObserver).apply {
                addDisposable(this)
            }


        }

    }



    // Non-version-1 add flow: a single emission posts the inputs, already holding their select
    // lists, and fills the lookup caches that formatMoreInfoV2 will use on save.
    private fun loadFetchDataForAddClientV2(){
        clientInputLiveData.postLoading()

        // On error only the input live data is marked, because the V2 add screen takes everything
        // from it.
        clientInputObservable.subscribeBy(
            onError = {
                it.printStackTrace()
                clientInputLiveData.error(it)
            },
            onNext = {
                clientInputLiveData.success(it)
            }
        ).apply {
            addDisposable(this)
        }
    }

    // Each read of this property builds a new chain and calls getObservable again. Inputs whose
    // key matches a known key get selectList filled with the display titles from that source. All
    // other inputs keep their own selectList.
    private val clientInputObservable: Observable<List<ClientInputView>>
        get() =
            getClientInputUseCase.getObservable()
                .flatMapIterable {
                    // Splits the input list so each input is resolved on its own; concatMap keeps
                    // the resolved inputs in their original order.
                    it
                }
                .concatMap { input ->
                    when (input.key) {
                        "project_title" -> projectsObservable.doOnNext { projectsList = it }.flatMapIterable {
                            // Each lookup branch caches the full view list through doOnNext,
                            // flattens it to titles or names, and collects them into one list for
                            // the input.
                            it
                        }.map {
                            // A null title becomes an empty entry, so the select list stays the
                            // same size and order as the cached list.
                            it.title.orEmpty()
                        }.toList().map {
                            it.run {
                                // The rebuilt view keeps title, type, key, order and isRequired
                                // from the input and takes the fetched titles as selectList;
                                // fields not passed here come from the ClientInputView defaults.
                                ClientInputView(
                                    title = input.title,
                                    type = input.type,
                                    key = input.key,
                                    order = input.order,
                                    isRequired = input.isRequired,
                                    selectList = this
                                )
                            }
                        }.toObservable()

                        "channel_title" -> channelsObservable.doOnNext { channelsList = it }.flatMapIterable {
                            it
                        }.map {
                            it.title.orEmpty()
                        }.toList().map {
                            it.run {
                                ClientInputView(
                                    title = input.title,
                                    type = input.type,
                                    key = input.key,
                                    order = input.order,
                                    isRequired = input.isRequired,
                                    selectList = this
                                )
                            }
                        }.toObservable()

                        "salesman_name" -> salesMenObservable.doOnNext { salesMenList = it }.flatMapIterable {
                            it
                        }.map {
                            it.fullName.orEmpty()
                        }.toList().map {
                            it.run {
                                ClientInputView(
                                    title = input.title,
                                    type = input.type,
                                    key = input.key,
                                    order = input.order,
                                    isRequired = input.isRequired,
                                    selectList = this
                                )
                            }
                        }.toObservable()

                        "broker_id" -> brokersObservable.doOnNext { brokersList = it }.flatMapIterable {
                            it
                        }.map {
                            it.name.orEmpty()
                        }.toList().map {
                            it.run {
                                ClientInputView(
                                    title = input.title,
                                    type = input.type,
                                    key = input.key,
                                    order = input.order,
                                    isRequired = input.isRequired,
                                    selectList = this
                                )
                            }
                        }.toObservable()

                        "communicate_way_id" -> communicationWaysObservable.doOnNext { communicationWaysList = it }.flatMapIterable {
                            it
                        }.map {
                            it.title.orEmpty()
                        }.toList().map {
                            it.run {
                                ClientInputView(
                                    title = input.title,
                                    type = input.type,
                                    key = input.key,
                                    order = input.order,
                                    isRequired = input.isRequired,
                                    selectList = this
                                )
                            }
                        }.toObservable()

                        "region"  -> regionsObservable.doOnNext { regionsList = it }.flatMapIterable {
                            it
                        }.map {
                            it.title.orEmpty()
                        }.toList().map {
                            it.run {
                                ClientInputView(
                                    title = input.title,
                                    type = input.type,
                                    key = input.key,
                                    order = input.order,
                                    isRequired = input.isRequired,
                                    selectList = this
                                )
                            }
                        }.toObservable()

                        else -> {
                            // Keys without a lookup source keep their own selectList and cost no
                            // extra request.
                            Observable.just(
                                ClientInputView(
                                    title = input.title,
                                    type = input.type,
                                    key = input.key,
                                    selectList = input.selectList,
                                    order = input.order,
                                    isRequired = input.isRequired
                                )
                            )
                        }
                    }
                }
                .toList()
                .toObservable()

    // Each read calls getProjectsUseCase again; a null project list becomes an empty list, so the
    // select list and the cache are empty, not null.
    private val projectsObservable: Observable<List<ProjectView>>
        get() =
            getProjectsUseCase.getObservable()
                .map {
                    projectListViewMapper.mapToPresentation(it)
                }
                .map {
                    it.list.orEmpty()
                }


    private val channelsObservable: Observable<List<ChannelView>>
        get() =
            getChannelsUseCase.getObservable()
                .map {
                    channelListViewMapper.mapToPresentation(it)
                }
                .map {
                    it.list.orEmpty()
                }

    // Maps every user to a view; the names feed the salesman select list and the views fill
    // salesMenList.
    private val salesMenObservable: Observable<List<UserInfoView>>
        get() = getSalesMen.getObservable()
            .map {
                it.map(userInfoViewMapper::mapToPresentation)
            }

    // The broker views fill brokersList, and their names form the select list for broker_id.
    private val brokersObservable: Observable<List<BrokerView>>
        get() = getBrokersUseCase.getObservable().map { list ->
            list.map {
                brokersMapper.mapToPresentation(it)
            }
        }


    // Titles of these views fill the select list for communicate_way_id, and the views fill
    // communicationWaysList.
    private val communicationWaysObservable: Observable<List<CommunicationWayView>>
        get() = getCommunicationWaysUseCase.getObservable().map { list ->
            list.map { communicationWayViewMapper.mapToPresentation(it) }
        }


    // Titles fill the region select list, and the views are cached so region ids and titles can be
    // mapped both ways.
    private val regionsObservable: Observable<List<RegionView>>
        get() = getRegionsUseCase.getObservable().map { list ->
            list.map { regionsViewMapper.mapToPresentation(it) }
        }

    // Version 1 automotive add flow: brands, inputs and channels are fetched together and posted
    // as one zip emission.
    private fun loadAutomotiveCompanyDataForAddClient() {
        clientInputLiveData.loading()
        brandsLiveData.loading()
        channelsLiveData.loading()
        // zip emits only after all three sources have emitted; an error from any one of them is
        // posted to all three live data.
        Observable.zip(
            getBrandsUseCase.getObservable(),
            getClientInputUseCase.getObservable(),
            getChannelsUseCase.getObservable(),
            Function3<BrandList, List<ClientInput>, ChannelList, Boolean> { brandList, clientInputList, channelList ->

                brandList.list?.let { list ->
                    brandsLiveData.postSuccess(list.map {
                        brandViewMapper.mapToPresentation(it)
                    })
                }
                clientInputLiveData.postSuccess(clientInputList.map {
                    clientInputViewMapper.mapToPresentation(it)
                })
                channelList.list?.let { list ->
                    channelsLiveData.postSuccess(list.map {
                        channelViewMapper.mapToPresentation(it)
                    })
                }

                // The Boolean result is never read; subscribeBy is given only an error handler.
                true
            }
        ).subscribeBy(
            onError = {
                brandsLiveData.postError(it)
                channelsLiveData.postError(it)
                clientInputLiveData.postError(it)
            }
        ).apply {
            addDisposable(this)
        }
    }

    // Sends an edited client. Every field is optional and null means not given; moreInfo is
    // converted in place from titles to ids before it is sent.
    fun editClient(
        fullName: String? = null,
        mobile: MobileNumberView? = null,
        projectId: Int? = null,
        email: String? = null,
        channelId: Int? = null,
        otherPhones: List<MobileNumberView>? = null,
        brandId: Int? = null,
        vehicleModelId: Int? = null,
        vehicleTypeId: Int? = null,
        budget: String? = null,
        moreInfo: HashMap<String, String>? = null,
        clientId: Int? = null
    ) {
        // The result is only a success flag, posted as true once the completable finishes.
        editClientLiveData.loading()


        // Must run before AddClientParams is built, because the params take the same map object
        // and rely on its ids already being in place.
        formatMoreInfoV2(moreInfo)


        // AddClientParams is filled by position, so this order (fullName, mobile, email,
        // projectId, channelId, brandId, vehicleModelId, vehicleTypeId, budget, moreInfo,
        // clientId, otherPhones) has to match its constructor and differs from the order of this
        // method's own parameters.
        editClientUseCase.getCompletable(
            EditClientUseCase.Params.forClient(
                AddClientParams(
                    fullName,
                    mobileViewMapper.mapFromPresentation(mobile),
                    email,
                    projectId,
                    channelId,
                    brandId,
                    vehicleModelId,
                    vehicleTypeId,
                    budget,
                    moreInfo,
                    clientId,
                    otherPhones?.mapTo(ArrayList()) {
                        mobileViewMapper.mapFromPresentation(it)
                    }
                )
            )
        ).subscribeBy(
            onError = {
                it.printStackTrace()
                editClientLiveData.error(it)
            },
            onComplete = {
                editClientLiveData.success(true)
            }
        ).apply {
            addDisposable(this)
        }
    }


    // Creates a client with the same conversion and params as editClient, minus the client id, and
    // reports the registration value from the response.
    fun addClient(
        fullName: String? = null,
        mobile: MobileNumberView? = null,
        projectId: Int? = null,
        email: String? = null,
        channelId: Int? = null,
        brandId: Int? = null,
        vehicleModelId: Int? = null,
        vehicleTypeId: Int? = null,
        budget: String? = null,
        moreInfo: HashMap<String, String>? = null,
        otherPhones: List<MobileNumberView>? = null
    ) {
        addClientLiveData.loading()

        // Converts the chosen titles in moreInfo to ids in place, as editClient does, before the
        // map is placed in the params.
        formatMoreInfoV2(moreInfo)
        // otherPhones is passed by name because clientId, which sits before it in AddClientParams,
        // is left out here.
        addClientUseCase.getObservable(
            AddClientUseCase.Params.forClient(
                AddClientParams(
                    fullName,
                    mobileViewMapper.mapFromPresentation(mobile),
                    email,
                    projectId,
                    channelId,
                    brandId,
                    vehicleModelId,
                    vehicleTypeId,
                    budget,
                    moreInfo,
                    otherPhones = otherPhones?.mapTo(ArrayList()) {
                        mobileViewMapper.mapFromPresentation(it)
                    }
                )
            )
        ).subscribeBy(
            onNext = {
                it.registration?.let {
                    // A response with a null registration posts nothing, so addClientLiveData
                    // stays in loading.
                    addClientLiveData.success(it)
                }
            },
            onError = {
                addClientLiveData.error(it)
            }
        ).apply {
            addDisposable(this)
        }
    }


    // Version 1 companies send moreInfo as is. Otherwise, for each lookup key present, the chosen
    // title is swapped for the id of the cached entry with that title. For example, project_title
    // "Tower A" with a cached project titled "Tower A" and projectId 7 becomes "7".
    private fun formatMoreInfoV2(moreInfo: HashMap<String, String>?) {
        if (isVersion1()) {
            return

        }

        // A null map or a null cache leaves every value as it is, so the title itself is sent.
        if (moreInfo != null) {
            if (moreInfo.containsKey("project_title")) {
                // The comparison reads the current map value on every step, so after a swap later
                // entries are checked against the id text, not the title.
                projectsList?.forEach {projectView ->
                    if (projectView.title == moreInfo["project_title"]){
                        // replace it with id
                        moreInfo.remove("project_title")
                        // A matching entry with a null id writes an empty string.
                        moreInfo["project_title"] = projectView.projectId?.toString().orEmpty()
                    }
                }
            }

            if (moreInfo.containsKey("channel_title")) {
                channelsList?.forEach {channelView ->
                    if (channelView.title == moreInfo["channel_title"]){
                        // replace it with id
                        moreInfo.remove("channel_title")
                        moreInfo["channel_title"] = channelView.channelId?.toString().orEmpty()
                    }
                }
            }

            if (moreInfo.containsKey("communicate_way_id")) {
                communicationWaysList?.forEach {
                    if (it.title == moreInfo["communicate_way_id"]){
                        // replace it with id
                        moreInfo.remove("communicate_way_id")
                        moreInfo["communicate_way_id"] = it.communicateWayId?.toString().orEmpty()
                    }
                }
            }

            if (moreInfo.containsKey("broker_id")){
                brokersList?.forEach {
                    if (it.name == moreInfo["broker_id"]){
                        // replace it with id
                        moreInfo.remove("broker_id")
                        moreInfo["broker_id"] = it.brokerId?.toString().orEmpty()
                    }
                }
            }

            if (moreInfo.containsKey("salesman_name")){
                salesMenList?.forEach {
                    if (it.fullName == moreInfo["salesman_name"]){
                        // replace it with id
                        moreInfo.remove("salesman_name")
                        moreInfo["salesman_name"] = it.userId?.toString().orEmpty()
                    }
                }
            }


            // Region uses the same title to id swap, the reverse of the id to title step in
            // formatClientDetailsV2.
            if (moreInfo.containsKey("region")) {
                regionsList?.forEach {
                    if (it.title == moreInfo["region"]){
                        // replace it with id
                        moreInfo.remove("region")
                        moreInfo["region"] = it.regionId?.toString().orEmpty()
                    }
                }
            }

        }
    }

    /**
     * this methods used to determine project list position wherever that lead project(its ID) put
     */
    fun getProjectPositionWithId(projectId: Int?): Int {

        // Returns the match's index plus one, and 0 when the id is null, no list is loaded yet, or
        // nothing matches. For example, loaded ids 4, 9, 12 and projectId 9 give indexOfFirst 1
        // and a result of 2.
        when {
            projectId == null -> return 0

            // Reads the current value, so it returns 0 until projects have been posted.
            projectsLiveData.value?.values.isNullOrEmpty() -> return 0

            else -> return projectsLiveData.value!!.values!!.indexOfFirst { it.projectId == projectId }
                .run {
                    if (this < 0) 0 else this + 1
                }
        }
    }

    /**
     * this methods used to determine channel list position wherever that lead channel(its ID) put
     */
    fun getChannelPositionWithId(channelId: Int?): Int {
        // Same mapping as getProjectPositionWithId: with loaded channel ids 3 and 8, channelId 8
        // gives index 1 and returns 2, and an unknown id returns 0.
        when {
            channelId == null -> return 0

            channelsLiveData.value?.values.isNullOrEmpty() -> return 0

            else -> return channelsLiveData.value!!.values!!.indexOfFirst { it.channelId == channelId }
                .run {
                    if (this < 0) 0 else this + 1
                }
        }
    }

    // Brand counterpart of the position lookups: the match index plus one, or 0 for a null id, an
    // unloaded list or no match.
    fun getBrandPositionById(brandId: Int?): Int {

        when {
            brandId == null -> return 0

            brandsLiveData.value?.values.isNullOrEmpty() -> return 0

            else -> return brandsLiveData.value!!.values!!.indexOfFirst { it.brandId == brandId }
                .run {
                    if (this < 0) 0 else this + 1
                }
        }
    }

    // Vehicle model counterpart, matched on modelId against the current vehicleModelLiveData
    // value.
    fun getVehicleModelPositionById(id: Int?): Int {

        when {
            id == null -> return 0

            vehicleModelLiveData.value?.values.isNullOrEmpty() -> return 0

            else -> return vehicleModelLiveData.value!!.values!!.indexOfFirst {
                it.modelId == id
            }.run {
                if (this < 0) 0 else this + 1
            }
        }
    }

    // Vehicle type counterpart, matched on typeId against the current vehicleTypeLiveData value.
    fun getVehicleTypePositionById(id: Int?): Int {

        when {
            id == null -> return 0

            vehicleTypeLiveData.value?.values.isNullOrEmpty() -> return 0

            else -> return vehicleTypeLiveData.value!!.values!!.indexOfFirst {
                it.typeId == id
            }.run {
                if (this < 0) 0 else this + 1
            }
        }
    }

    // Read from preferences on each call; the fetch entry points and formatMoreInfoV2 all branch
    // on it.
    fun isVersion1() = preferencesHelper.isCompanyVersion1()


    /**
     * this methods used to listen for project result
     */
    fun observeOnProjects(owner: LifecycleOwner, observer: NetworkObserver<List<ProjectView>>) {
        projectsLiveData.observe(owner, observer)
    }


    /**
     * this methods used to listen for channel result
     */
    fun observeOnChannels(owner: LifecycleOwner, observer: NetworkObserver<List<ChannelView>>) {
        channelsLiveData.observe(owner, observer)
    }

    /**
     * this methods used to listen for clientInput result
     */
    fun observeOnClientInput(owner: LifecycleOwner, observer: NetworkObserver<List<ClientInputView>>) {
        clientInputLiveData.observe(owner, observer)
    }

    /**
     * this methods used to listen for editClient result
     */
    fun observeOnEditClient(owner: LifecycleOwner, observer: NetworkObserver<Boolean>) {
        editClientLiveData.observe(owner, observer)
    }

    /**
     * this methods used to listen for addClient result
     */
    fun observeOnAddClient(owner: LifecycleOwner, observer: NetworkObserver<Int>) {
        addClientLiveData.observe(owner, observer)
    }

    // clientInfoLiveData is filled by every edit flow, but only the V2 flow adds the formatted
    // moreInfo map.
    fun observeClientInfo(owner: LifecycleOwner, observer: NetworkObserver<ClientInfoView>) {
        clientInfoLiveData.observe(owner, observer)
    }

    fun observeOnBrands(owner: LifecycleOwner, observer: NetworkObserver<List<BrandView>>) {
        brandsLiveData.observe(owner, observer)
    }

    fun observeOnVehicleModels(owner: LifecycleOwner, observer: NetworkObserver<List<VehicleModelView>>) {
        vehicleModelLiveData.observe(owner, observer)
    }

    fun observeOnVehicleTypes(owner: LifecycleOwner, observer: NetworkObserver<List<VehicleTypeView>>) {
        vehicleTypeLiveData.observe(owner, observer)
    }


    // Holds one zip emission in the version 1 non-automotive edit flow, so DataObserver can post
    // its three parts together.
    private data class CombinedData(
        val projectList: ProjectListView,
        val channelList: ChannelListView,
        val clientDetailsView: ClientInfoView
    )


    // Receives CombinedData from fetchDataForEditClient's version 1 non-automotive branch and
    // posts it to three live data.
    private inner class DataObserver : DisposableObserver<CombinedData>() {
        override fun onNext(result: CombinedData) {
            // The list properties are non-null asserted, so a null project or channel list throws
            // inside onNext.
            channelsLiveData.postSuccess(result.channelList.list!!)
            projectsLiveData.postSuccess(result.projectList.list!!)
            clientInfoLiveData.postSuccess(result.clientDetailsView)
        }

        /**
         * Errors are posted to the channel and project live data only.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            channelsLiveData.postError(e)
            projectsLiveData.postError(e)
        }

        override fun onComplete() {}
    }

    private inner class DataSs : DisposableObserver<List<ClientInput>>() {
        override fun onNext(clientInput: List<ClientInput>) {
            clientInputLiveData.postSuccess(
                clientInput.map {
                    clientInputViewMapper.mapToPresentation(
                        it
                    )
                }
            )
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            clientInputLiveData.postError(e)
        }

        override fun onComplete() {}
    }
}
