/*
 * Loads the option lists for a client search filter screen and turns the user's chosen filter
 * values into a request map. getSearchFilterData picks one of three paths. Automotive companies
 * zip stages, brands and channels. Version 1 companies zip projects, channels and stages. Other
 * companies fetch a list of dynamic search inputs and fill each input's choices from the matching
 * lookup request. Results reach screens through resource LiveData holders exposed by the observeOn
 * methods, and every subscription goes to addDisposable. The lookup lists cached while building
 * dynamic inputs are read later by formatDynamicSearchInputs to swap displayed titles for ids, so
 * that call depends on the dynamic load having run first.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.pref.UserManager
import com.garvino.engazcrm.domain.interactors.brand.GetBrandsUseCase
import com.garvino.engazcrm.domain.interactors.broker.GetAllBrokersUseCase
import com.garvino.engazcrm.domain.interactors.channel.GetChannelsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetClientSearchInputsUseCase
import com.garvino.engazcrm.domain.interactors.communicationway.GetAllCommunicationWaysUseCase
import com.garvino.engazcrm.domain.interactors.project.GetProjectsUseCase
import com.garvino.engazcrm.domain.interactors.regions.GetRegionsUseCase
import com.garvino.engazcrm.domain.interactors.stage.GetStagesUseCase
import com.garvino.engazcrm.domain.interactors.user.GetSalesmenOfManagerUseCase
import com.garvino.engazcrm.domain.interactors.vehicleModel.GetVehicleModelUseCase
import com.garvino.engazcrm.domain.interactors.vehicleType.GetVehicleTypeUseCase
import com.garvino.engazcrm.domain.models.brand.BrandList
import com.garvino.engazcrm.domain.models.channel.ChannelList
import com.garvino.engazcrm.domain.models.project.ProjectList
import com.garvino.engazcrm.domain.models.stage.StageList
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.brand.BrandViewMapper
import com.garvino.engazcrm.presentation.mapper.brokers.BrokerViewMapper
import com.garvino.engazcrm.presentation.mapper.channel.ChannelListViewMapper
import com.garvino.engazcrm.presentation.mapper.channel.ChannelViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.ClientInputViewMapper
import com.garvino.engazcrm.presentation.mapper.communicationway.CommunicationWayViewMapper
import com.garvino.engazcrm.presentation.mapper.project.ProjectListViewMapper
import com.garvino.engazcrm.presentation.mapper.regions.RegionViewMapper
import com.garvino.engazcrm.presentation.mapper.stage.StageListViewMapper
import com.garvino.engazcrm.presentation.mapper.stage.StageViewMapper
import com.garvino.engazcrm.presentation.mapper.user.UserInfoViewMapper
import com.garvino.engazcrm.presentation.mappers.vehicleModel.VehicleModelViewMapper
import com.garvino.engazcrm.presentation.mappers.vehicleType.VehicleTypeViewMapper
import com.garvino.engazcrm.presentation.models.brand.BrandView
import com.garvino.engazcrm.presentation.models.brokers.BrokerView
import com.garvino.engazcrm.presentation.models.channel.ChannelListView
import com.garvino.engazcrm.presentation.models.channel.ChannelView
import com.garvino.engazcrm.presentation.models.clients.ClientInputView
import com.garvino.engazcrm.presentation.models.communicationway.CommunicationWayView
import com.garvino.engazcrm.presentation.models.project.ProjectListView
import com.garvino.engazcrm.presentation.models.project.ProjectView
import com.garvino.engazcrm.presentation.models.regions.RegionView
import com.garvino.engazcrm.presentation.models.stage.StageListView
import com.garvino.engazcrm.presentation.models.stage.StageView
import com.garvino.engazcrm.presentation.models.user.UserInfoView
import com.garvino.engazcrm.presentation.models.vehicleModel.VehicleModelView
import com.garvino.engazcrm.presentation.models.vehicleType.VehicleTypeView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.*

class ClientsFilterViewModel(
    private val getSalesmenOfManagerUseCase: GetSalesmenOfManagerUseCase,
    private val userInfoViewMapper: UserInfoViewMapper,
    private val getChannelsUseCase: GetChannelsUseCase,
    private val channelListViewMapper: ChannelListViewMapper,
    private val channelViewMapper: ChannelViewMapper,
    private val getProjectsUseCase: GetProjectsUseCase,
    private val projectListViewMapper: ProjectListViewMapper,
    private val getStagesUseCase: GetStagesUseCase,
    private val stageListViewMapper: StageListViewMapper,
    private val stageViewMapper: StageViewMapper,
    private val getBrandsUseCase: GetBrandsUseCase,
    private val brandViewMapper: BrandViewMapper,
    private val getVehicleModelUseCase: GetVehicleModelUseCase,
    private val vehicleModelViewMapper: VehicleModelViewMapper,
    private val getVehicleTypeUseCase: GetVehicleTypeUseCase,
    private val vehicleTypeViewMapper: VehicleTypeViewMapper,
    private val clientsSearchInputsUseCase: GetClientSearchInputsUseCase,
    internal val clientInputViewMapper: ClientInputViewMapper,
    private val getSalesMen: GetSalesmenOfManagerUseCase,
    private val getBrokersUseCase: GetAllBrokersUseCase,
    private val brokersMapper: BrokerViewMapper,
    private val getCommunicationWaysUseCase: GetAllCommunicationWaysUseCase,
    private val communicationWayViewMapper: CommunicationWayViewMapper,
    private val getRegionsUseCase: GetRegionsUseCase,
    private val regionsViewMapper: RegionViewMapper,
    private val preferencesHelper: PreferencesHelper,
    private val userManager: UserManager
) : BaseViewModel() {

    // Each holder carries a loading, success or error state for one option list. Screens reach it
    // only through the matching observeOn method, so only this class writes to it.
    private val salesUsersFilterLiveData = MutableResourceLiveData<List<UserInfoView>>()
    private val projectsLiveData = MutableResourceLiveData<List<ProjectView>>()
    private val channelsLiveData = MutableResourceLiveData<List<ChannelView>>()
    private val stageLiveData = MutableResourceLiveData<List<StageView>>()
    private val brandsLiveData = MutableResourceLiveData<List<BrandView>>()
    private val vehicleModelLiveData = MutableResourceLiveData<List<VehicleModelView>>()
    private val vehicleTypeLiveData = MutableResourceLiveData<List<VehicleTypeView>>()
    private val clientSearchInputLiveData = MutableResourceLiveData<List<ClientInputView>>()

    // Holds the last published dynamic input list after the search-only inputs were removed from
    // it.
    private var clientInputList: List<ClientInputView>? = null

    // These cached lookups are written inside the map steps of getClientInputObservable. Each
    // stays null until an input of that kind has loaded, and while it is null,
    // formatDynamicSearchInputs leaves that key's title untouched.
    private var projectsList: List<ProjectView>? = null

    private var channelsList: List<ChannelView>? = null

    private var brokersList: List<BrokerView>? = null

    private var communicationWaysList: List<CommunicationWayView>? = null

    private var regionsList: List<RegionView>? = null

    private var salesMenList: List<UserInfoView>? = null

    private var stagesList: List<StageView>? = null


    // Each observeOn method ties the observer to the owner's lifecycle, so it gets the holder's
    // current state when active and every later change.
    fun observeOnBrands(owner: LifecycleOwner, observer: NetworkObserver<List<BrandView>>) =
        this.brandsLiveData.observe(owner, observer)

    fun observeOnSalesFilter(
        owner: LifecycleOwner,
        observer: NetworkObserver<List<UserInfoView>>
    ) =
        this.salesUsersFilterLiveData.observe(owner, observer)

    fun observeOnVehicleModels(
        owner: LifecycleOwner,
        observer: NetworkObserver<List<VehicleModelView>>
    ) =
        this.vehicleModelLiveData.observe(owner, observer)

    fun observeOnVehicleTypes(
        owner: LifecycleOwner,
        observer: NetworkObserver<List<VehicleTypeView>>
    ) =
        this.vehicleTypeLiveData.observe(owner, observer)

    fun observeOnStages(owner: LifecycleOwner, observer: NetworkObserver<List<StageView>>) =
        this.stageLiveData.observe(owner, observer)

    fun observeOnClientSearchInput(
        owner: LifecycleOwner,
        observer: NetworkObserver<List<ClientInputView>>
    ) =
        this.clientSearchInputLiveData.observe(owner, observer)

    fun observeOnProjects(
        owner: LifecycleOwner,
        observer: NetworkObserver<List<ProjectView>>
    ) = this.projectsLiveData.observe(owner, observer)

    fun observeOnChannels(
        owner: LifecycleOwner,
        observer: NetworkObserver<List<ChannelView>>
    ) = this.channelsLiveData.observe(owner, observer)

    // Marks the channel list as loading before either path starts. Automotive companies always
    // take the stages, brands and channels zip. Other companies are split on isVersion1 inside
    // getNormalUserSearchData.
    fun getSearchFilterData() {
        channelsLiveData.loading()
        if (isAutomotiveCompany()) {
            getAutomotiveSearchFilterData()
        } else {
            getNormalUserSearchData()
        }
    }

    fun isAutomotiveCompany(): Boolean = userManager.isAutomotiveCompany

    // Version 1 companies get the fixed project, channel and stage lists below. Any other version
    // goes to the dynamic inputs of getSearchDataV2 and returns before the zip is built.
    private fun getNormalUserSearchData() {
        if (!isVersion1()) {
            getSearchDataV2()
            return
        }
        // zip waits for all three requests and emits once. If any one of them fails, the whole
        // result is dropped and the channel LiveData, set to loading above, receives the error.
        val combined: Observable<Triple<ProjectListView, ChannelListView, StageListView>> = Observable.zip(
            getProjectsUseCase.getObservable(),
            getChannelsUseCase.getObservable(),
            getStagesUseCase.getObservable()
        ) { p1: ProjectList, p2: ChannelList, p3: StageList ->
            Triple(
                projectListViewMapper.mapToPresentation(p1),
                channelListViewMapper.mapToPresentation(p2),
                stageListViewMapper.mapToPresentation(p3)
            )
        }

        // Null lists from the mappers are published as empty lists, so observers see a success
        // state rather than nothing. The salesmen request starts only after all three lists have
        // arrived, and only if it passes the manager check in getSalesOfManagerFilter.
        addDisposable(
            combined.subscribeBy(
                onNext = { pair ->
                    projectsLiveData.success(pair.first.list ?: emptyList())
                    channelsLiveData.success(pair.second.list ?: emptyList())
                    stageLiveData.success(pair.third.list ?: emptyList())
                    // sales users is available only for admin
                    getSalesOfManagerFilter()
                },
                onError = {
                    channelsLiveData.error(it)
                }
            )
        )
    }

    // Publishes the dynamic inputs only once the whole list, with every lookup filled, has
    // arrived. An error in any single lookup fails the whole list, and that error goes to
    // clientSearchInputLiveData.
    private fun getSearchDataV2() {
        val clientInputObservable = getClientInputObservable()
        addDisposable(clientInputObservable.subscribeBy(
            onNext = {
                clientInputList = it?.apply {
                    // Inputs flagged isSearch are removed in place from the emitted mutable list
                    // before it is cached and published, so they never appear as filter fields.
                    removeAll { thisClientInput ->
                        thisClientInput.isSearch
                    }
                }
                clientInputList?.apply {
                    clientSearchInputLiveData.success(this)
                }
            }, onError = {
                it.printStackTrace()
                clientSearchInputLiveData.error(it)
            }
        ))
    }

    // Splits the server's input list into single inputs and turns each into an observable. That
    // observable emits a copy of the input carrying its choice titles in selectList. The copies
    // are then gathered back into one list. toList waits for every inner observable to complete,
    // so the result is emitted once.
    private fun getClientInputObservable(): Observable<MutableList<ClientInputView>> {

        // flatMap merges the inner results as they arrive, so the collected list follows
        // completion order, not the order the server sent.
        return clientsSearchInputsUseCase.getObservable().flatMapIterable().flatMap {
            val mappedInput = clientInputViewMapper.mapToPresentation(it)
            val defaultInputObservable = Observable.just(
                clientInputViewMapper.mapToPresentation(it)
            )

            // The branches below form a chain of fallbacks: each kind either builds its own lookup
            // observable or passes on the one before it. A later check wins when an input carries
            // several flags. An input with both isProject and isChannels ends up with channel
            // titles. An input with no flag gets defaultInputObservable with its mapped values
            // unchanged.
            val projectObservable = if (mappedInput.isProject) {
                getProjectsObservable().map { projectList ->
                    projectsList = projectList
                    // Null titles become empty strings, so selectList keeps one entry per project
                    // and index i stays aligned with projectsList[i].
                    val titlesList = projectList?.map { project ->
                        project.title ?: ""
                    } ?: emptyList()
                    mappedInput.copy(selectList = titlesList)
                }
            } else {
                defaultInputObservable
            }

            // input for channels list
            val channelsObservable = if (mappedInput.isChannels) {
                // The lambda parameter shadows the property of the same name, so the property is
                // written through this, which here is the view model.
                getChannelsObservable().map { channelsList ->
                    this.channelsList = channelsList
                    val titlesList = channelsList?.map { channel ->
                        channel.title ?: ""
                    } ?: emptyList()
                    mappedInput.copy(selectList = titlesList)
                }
            } else {
                projectObservable
            }

            // sales man inputs
            val salesManObservable = if (mappedInput.isSalesMan || mappedInput.isCreatedBy) {
                // Salesman and created-by inputs share the same user list. Both cache it in
                // salesMenList and show each user's full name, with an empty string for a null
                // name.
                getSalesMenObservable().map { salesMen ->
                    this.salesMenList = salesMen
                    val list: MutableList<String> = ArrayList()

                    salesMen.forEach {
                        list.add(it.fullName ?: "")
                    }
                    mappedInput.copy(selectList = list)
                }
            } else {
                channelsObservable
            }

            // brokers
            val brokersObservable = if (mappedInput.isBroker) {
                // Broker names fill selectList, and brokersList is cached so that
                // formatDynamicSearchInputs can map a chosen name back to its brokerId.
                getBrokersObservable().map { brokers ->
                    brokersList = brokers
                    val list: MutableList<String> = ArrayList()

                    brokers.forEach {
                        list.add(it.name ?: "")
                    }
                    mappedInput.copy(selectList = list)
                }
            } else {
                salesManObservable
            }

            val communicationWay = if (mappedInput.isBroker) {
                getBrokersObservable().map { brokers ->
                    brokersList = brokers
                    val list: MutableList<String> = ArrayList()

                    brokers.forEach {
                        list.add(it.name ?: "")
                    }
                    mappedInput.copy(selectList = list)
                }
            } else {
                brokersObservable
            }

            // communication way
            val communicationWayObservable = if (mappedInput.isCommunicationWay) {
                // Communication way titles fill selectList. The cached list lets the chosen title
                // be swapped for communicateWayId later.
                getCommunicationWaysObservable().map { communicationWays ->
                    communicationWaysList = communicationWays
                    val list: MutableList<String> = ArrayList()

                    communicationWays.forEach {
                        list.add(it.title ?: "")
                    }
                    mappedInput.copy(selectList = list)
                }
            } else {
                communicationWay
            }

            // regions
            val regionsObservable = if (mappedInput.isRegion) {
                // Region titles fill selectList. The cached list lets formatDynamicSearchInputs
                // swap the chosen title for regionId.
                getRegionsObservable().map { regions ->
                    regionsList = regions
                    val list: MutableList<String> = ArrayList()

                    regions.forEach {
                        list.add(it.title ?: "")
                    }
                    mappedInput.copy(selectList = list)
                }
            } else {
                communicationWayObservable
            }

            // last action stages
            val lastActionObservable = if (mappedInput.isLastAction) {
                // Stage titles serve as the last-action choices and are matched back to stageId
                // when the request map is built.
                getStagesObservable().map { stages ->
                    stagesList = stages
                    val list = stages?.map { stage ->
                        stage.title ?: ""
                    } ?: emptyList()
                    mappedInput.copy(selectList = list)
                }
            } else {
                regionsObservable
            }

            // Returns whichever observable won the fallback chain. Its single emission is the
            // final form of this input in the collected list.
            return@flatMap lastActionObservable
        }.toList().toObservable()
    }

    // This emits the mapped project list. A null list is emitted as an empty one.
    private fun getProjectsObservable(): Observable<List<ProjectView>> {
        return getProjectsUseCase.getObservable()
            .map(projectListViewMapper::mapToPresentation)
            .map { it.list.orEmpty() }
    }

    // Same shape as getProjectsObservable: a null channel list is emitted as an empty one.
    private fun getChannelsObservable(): Observable<List<ChannelView>> {
        return getChannelsUseCase.getObservable()
            .map(channelListViewMapper::mapToPresentation)
            .map { it.list.orEmpty() }
    }

    // This use case emits a plain iterable of users, which is mapped item by item instead of
    // through a list wrapper.
    private fun getSalesMenObservable(): Observable<List<UserInfoView>> {
        return getSalesMen.getObservable()
            .map {
                it.map(userInfoViewMapper::mapToPresentation)
            }
    }

    // The broker, communication way and region lookups follow the same pattern: each emitted
    // collection is mapped element by element into view models.
    private fun getBrokersObservable(): Observable<List<BrokerView>> {
        return getBrokersUseCase.getObservable()
            .map {
                it.map(brokersMapper::mapToPresentation)
            }
    }

    private fun getCommunicationWaysObservable(): Observable<List<CommunicationWayView>> {
        return getCommunicationWaysUseCase.getObservable()
            .map {
                it.map(communicationWayViewMapper::mapToPresentation)
            }
    }

    private fun getRegionsObservable(): Observable<List<RegionView>> {
        return getRegionsUseCase.getObservable()
            .map {
                it.map(regionsViewMapper::mapToPresentation)
            }
    }

    // This emits an empty list when the server's stage list is null.
    private fun getStagesObservable(): Observable<List<StageView>> {
        return getStagesUseCase.getObservable()
            .map {
                it.list.orEmpty().map(stageViewMapper::mapToPresentation)
            }
    }

    // Unlike the version 1 path, the combiner publishes the three lists itself with postSuccess
    // and emits only true as a completion signal. A null list leaves its holder in its previous
    // state, which for channels is the loading set in getSearchFilterData. If any of the three
    // requests fails, the same error is posted to all three holders.
    private fun getAutomotiveSearchFilterData() {
        val combined = Observable.zip(
            getStagesUseCase.getObservable(),
            getBrandsUseCase.getObservable(),
            getChannelsUseCase.getObservable()
        ) { stages: StageList, brands: BrandList, channels: ChannelList ->
            stages.list?.apply {
                stageLiveData.postSuccess(map(stageViewMapper::mapToPresentation))
            }
            brands.list?.apply {
                brandsLiveData.postSuccess(map(brandViewMapper::mapToPresentation))
            }
            channels.list?.apply {
                channelsLiveData.postSuccess(map(channelViewMapper::mapToPresentation))
            }
            true
        }


        addDisposable(
            combined.subscribeBy(
                onError = {
                    it.printStackTrace()
                    brandsLiveData.postError(it)
                    stageLiveData.postError(it)
                    channelsLiveData.postError(it)
                },
                onNext = {
                    getSalesOfManagerFilter()
                }
            )
        )

    }

    // Returns false only when neither the channel holder nor the dynamic input holder carries
    // values. Otherwise one of the load paths has published, so it returns true.
    fun isFilterLoaded(): Boolean {
        return !(channelsLiveData.value?.values == null && clientSearchInputLiveData.value?.values == null)
    }

    // Runs only for a manager who is currently acting as manager. For anyone else, the salesmen
    // holder is never touched, and its observers receive nothing.
    private fun getSalesOfManagerFilter() {
        if (!isAdminAndReactedAsAdmin()) {
            return
        }
        salesUsersFilterLiveData.loading()
        addDisposable(
            getSalesmenOfManagerUseCase.getObservable().subscribeBy(
                onNext = {
                    salesUsersFilterLiveData.success(it.map(userInfoViewMapper::mapToPresentation))
                },
                onError = {
                    it.printStackTrace()
                    salesUsersFilterLiveData.error(it)
                }
            )
        )
    }

    fun isAdminAndReactedAsAdmin() =
        userManager.isCurrentUserManger() && userManager.isActingAsManager()

    // A null mapped project list leaves the holder in the loading state it was just set to. Errors
    // are posted with postError rather than set directly.
    fun getProjects() {
        projectsLiveData.postLoading()
        addDisposable(
            getProjectsUseCase
                .getObservable()
                .subscribeBy(
                    onNext = { projectList ->
                        val list =
                            projectListViewMapper.mapToPresentation(projectList).list
                        list?.let {
                            projectsLiveData.success(it)
                        }
                    },
                    onError = {
                        it.printStackTrace()
                        projectsLiveData.postError(it)
                    }
                )
        )
    }

    // Does nothing when the model has no id, so the type holder keeps its previous state.
    // Otherwise it asks for the types of that model. A null list in the response leaves the holder
    // loading.
    fun getVehicleType(model: VehicleModelView) {
        model.modelId?.let { modelId ->
            vehicleTypeLiveData.loading()
            addDisposable(
                getVehicleTypeUseCase
                    .getObservable(
                        GetVehicleTypeUseCase.Params.forVehicleModel(modelId)
                    )
                    .subscribeBy(
                        onNext = {
                            it.list?.apply {
                                vehicleTypeLiveData.success(
                                    map(vehicleTypeViewMapper::mapToPresentation)
                                )
                            }
                        },
                        onError = {
                            it.printStackTrace()
                            vehicleTypeLiveData.error(it)
                        }
                    )
            )
        }
    }

    private fun getBrands() {
        brandsLiveData.loading()
        addDisposable(getBrandsUseCase.getObservable()
            .subscribeBy(onNext = {
                it.list?.apply {
                    brandsLiveData.success(map(brandViewMapper::mapToPresentation))
                }
            }, onError = {
                it.printStackTrace()
                brandsLiveData.postError(it)
            }))
    }

    // The local named modelId holds the brand's brandId and is sent through
    // Params.forVehicleModel. A brand with no id triggers no request and no loading state.
    fun getVehicleModel(brand: BrandView) {
        brand.brandId?.let { modelId ->
            vehicleModelLiveData.loading()
            addDisposable(getVehicleModelUseCase.getObservable(
                GetVehicleModelUseCase.Params.forVehicleModel(modelId)
            )
                .subscribeBy(
                    onNext = {
                        it.list?.apply {
                            vehicleModelLiveData.success(map(vehicleModelViewMapper::mapToPresentation))
                        }
                    },
                    onError = {
                        it.printStackTrace()
                        vehicleModelLiveData.error(it)
                    }
                ))
        }
    }

    // Read from preferences on each call, so the choice between the fixed lists and the dynamic
    // inputs follows the currently stored company version.
    fun isVersion1(): Boolean = preferencesHelper.isCompanyVersion1()

    // Linear search that returns the first index whose brandId equals the given id, or -1 when
    // none does. A null id matches an item whose brandId is null. For items with ids 3, 5, 5 and
    // brandId 5, the result is 1.
    fun getBrandPositionById(items: ArrayList<BrandView>, brandId: Int?): Int {
        items.forEachIndexed { index, selectedBrandState ->
            if (selectedBrandState.brandId == brandId) {
                return index
            }
        }
        return -1
    }

    // Same first-match search over modelId, returning -1 when no model matches.
    fun getVehicleModelPositionById(
        items: ArrayList<VehicleModelView>,
        vehicleModelId: Int?
    ): Int {
        items.forEachIndexed { index, selectedBrandState ->
            if (selectedBrandState.modelId == vehicleModelId) {
                return index
            }
        }
        return -1
    }

    // Same first-match search over typeId, returning -1 when no type matches.
    fun getVehicleTypePositionById(
        items: ArrayList<VehicleTypeView>,
        vehicleTypeId: Int?
    ): Int {
        items.forEachIndexed { index, selectedBrandState ->
            if (selectedBrandState.typeId == vehicleTypeId) {
                return index
            }
        }
        return -1
    }

    // Matches lastActionId against each stage's stageId, because last-action choices are stages.
    fun getActionPositionById(items: ArrayList<StageView>, lastActionId: Int?): Int {
        items.forEachIndexed { index, selectedStageState ->
            if (selectedStageState.stageId == lastActionId) {
                return index
            }
        }
        return -1
    }

    // Same first-match search over projectId, returning -1 when no project matches.
    fun getProjectPositionById(items: ArrayList<ProjectView>, projectId: Int?): Int {
        items.forEachIndexed { index, selectedProjectState ->
            if (selectedProjectState.projectId == projectId) {
                return index
            }
        }
        return -1
    }

    // Same first-match search over channelId, returning -1 when no channel matches.
    fun getChannelPositionById(items: ArrayList<ChannelView>, channelId: Int?): Int {
        items.forEachIndexed { index, selectedChannelState ->
            if (selectedChannelState.channelId == channelId) {
                return index
            }
        }
        return -1
    }

    // Builds the request map for the dynamic search inputs and returns null for version 1
    // companies, which do not use them. Chosen values arrive as the displayed titles. Each known
    // key has its title swapped for the id of the cached item with that title. Each date range is
    // flattened into two keys.
    fun formatDynamicSearchInputs(
        dynamicInputs: Map<String, String>,
        searchFilterDates: HashMap<String, Pair<String, String>>
    ): Map<String, String>? {
        if (isVersion1()) {
            return null
        }
        // Copies the inputs into a mutable map so that keys can be replaced and date keys added.
        val dataMap = HashMap<String, String>()
        dataMap.putAll(dynamicInputs)

        // Example: project_title set to Tower, with a cached project titled Tower and projectId 7,
        // becomes "7". A null projectId gives an empty string. With no matching title, or with
        // projectsList still null, the title is sent unchanged.
        if (dataMap.containsKey("project_title")) {
            projectsList?.forEach {
                if (it.title == dataMap["project_title"]) {
                    dataMap.remove("project_title")
                    dataMap["project_title"] = "${it.projectId ?: ""}"
                }
            }
        }

        if (dataMap.containsKey("channel_title")) {
            channelsList?.forEach {
                if (it.title == dataMap["channel_title"]) {
                    dataMap.remove("channel_title")
                    dataMap["channel_title"] = "${it.channelId ?: ""}"
                }
            }
        }
        // Keys such as communicate_way_id and broker_id hold a displayed title or name until this
        // swap puts the id in their place.
        if (dataMap.containsKey("communicate_way_id")) {
            communicationWaysList?.forEach {
                if (it.title == dataMap["communicate_way_id"]) {
                    dataMap.remove("communicate_way_id")
                    dataMap["communicate_way_id"] = "${it.communicateWayId ?: ""}"
                }
            }
        }
        if (dataMap.containsKey("broker_id")) {
            brokersList?.forEach {
                if (it.name == dataMap["broker_id"]) {
                    dataMap.remove("broker_id")
                    dataMap["broker_id"] = "${it.brokerId ?: ""}"
                }
            }
        }
        // The key keeps the name salesman_name, but after a match it carries the salesman's userId
        // instead of the full name.
        if (dataMap.containsKey("salesman_name")) {
            salesMenList?.forEach {
                if (it.fullName == dataMap["salesman_name"]) {
                    dataMap.remove("salesman_name")
                    dataMap["salesman_name"] = "${it.userId ?: ""}"
                }
            }
        }
        if (dataMap.containsKey("region")) {
            regionsList?.forEach {
                if (it.title == dataMap["region"]) {
                    dataMap.remove("region")
                    dataMap["region"] = "${it.regionId ?: ""}"
                }
            }
        }

        if (dataMap.containsKey("last_action")) {
            stagesList?.forEach {
                if (it.title == dataMap["last_action"]) {
                    dataMap.remove("last_action")
                    dataMap["last_action"] = "${it.stageId ?: ""}"
                }
            }
        }

        // Each date entry adds two keys. An entry keyed created with the pair (a, b) adds
        // created_from = a and created_to = b, overwriting any input that already used those keys.
        searchFilterDates.forEach {
            dataMap["${it.key}_from"] = it.value.first
            dataMap["${it.key}_to"] = it.value.second
        }

        return dataMap
    }
}
