package com.garvino.engazcrm.remote.network

object RestApiConstants {

    /**
     * Paging sentinels. -1 lies outside any real count, so it cannot be mistaken for one.
     */
    const val TAKE_ALL = -1
    const val SKIP_ALL = 0


    const val HTTPS = "https://"
    const val HTTP = "http://"

    /**
     * The host of a company's server, from the one setting: the JVM system property
     * engazcrm.api.host, a template in which {company} stands for the company name. Unset, it is
     * https://{company}.api-host.example. It is read on each call. Without a company, {company}
     * goes with the dot or slash that joins it: https://api-host.example.
     */
    fun apiHost(company: String = ""): String {
        val template = System.getProperty("engazcrm.api.host", "https://{company}.api-host.example")
        return if (company.isEmpty()) template.replace("{company}.", "").replace("/{company}", "")
        else template.replace("{company}", company)
    }

    /**
     * Paths carry no leading slash, so Retrofit resolves them under the base URL's api/ segment
     * instead of replacing the whole path.
     */
    const val LOGIN = "login"
    const val ADD_ACTION = "client/action/following"
    const val DASHBOARD = "dashboard/counter"
    const val DASHBOARD_V2 = "dashboard/counts"
    const val SAVE_DEVICE = "device/save"
    const val CLIENT_DETAILS = "client/detail"
    const val GET_SALESMEN_OF_MANAGER = "user/myteam"
    const val GET_ALL_CHECKED_IN_LOCATIONS = "client/checkIn/list"
    const val CHECK_IN = "client/checkIn"
    const val DONE_ACTION = "client/action/done"
    const val EDIT_CLIENT = "client/edit"
    const val ADD_CLIENT = "client/add"
    const val SEND_SMS = "sms/send"
    const val USER_INFO = "user/loginuser"
    const val CLIENT_QUEUE = "client/queue"
    const val DELAY_CLIENTS = "clients/delay"
    const val UPLOAD_FILE_API = "file/upload"
    const val MY_CLIENTS = "client/myclients"
    const val BRANDS = "brand/all"
    const val PROJECTS = "project/get/bulk"
    const val CHANGE_PASSWORD = "user/change_password"
    const val SEARCH = "client/search"
    const val ADD_COMMENT = "comment/add"
    const val GET_COMMENTS = "comment/"
    const val GET_CLIENT_BY_NUMBER = "client/phone"
    const val OTHER_PHONE_WITH_NUMBER_ARG = "otherphone"
    const val CODE_OTHER_PHONE_WITH_NUMBER_ARG = "codeotherphone"
    const val CLIENT_ID = "client_id"
    /**
     * Starts with a slash because buildUrlToCheckCompanyVersion appends it straight after the
     * company's host.
     */
    const val COMPANY_VERSION_BASE_URL = "/app/company/version"
    const val COMPANY = "company"
    const val DEVICE_TOKEN = "device_token"
    const val DEVICE_TYPE = "device_type"
    const val ASSIGN_LEADS_TO_SALESMAN = "client/assign"
    const val ASSIGN_CLIENT_QUEUE = "queue/assign"
    const val VEHICLE_TYPE = "vehicle_type/all"
    const val VEHICLE_MODEL = "models/all"

    //used to identify which version the user will take
    const val BASE_URL_V1 = "/app/api/"
    /**
     * Both base URLs start with a slash to follow the company's host, and end with the slash
     * Retrofit requires of a base URL.
     */
    const val BASE_URL_V2 = "/app_v2/api/"

    //region URLs v1
    const val CLIENT_INPUT = "client/input/get/bulk"
    const val GET_UNITS_FILTER = "unit/filter"
    const val GET_OWNER_UNITS = "owner/get/bulk"
    const val GET_BROKERS = "broker/get/all"
    const val GET_COMMUNICATION_WAY = "communicateway/get/bulk"
    const val REGION_LIST_API = "region/get/bulk"
    const val NOTIFICATIONS_LIST_API = "client/notifications/list"
    const val REASONS_LIST_API = "reason/list"
    const val STAGES = "stage/get/bulk"
    const val GET_CHANNELS = "channel/get/bulk"
    const val ALL_CLIENTS_MANAGER = "client/all"
    const val FRESH_CLIENTS_MANAGER = "client/newclients"
    const val MANAGER_DASHBOARD_AS_SALES = "dashboard/counter/sales"
    //endregion

    //region URLs v2
    const val CLIENT_INPUT_V2 = "client/input/all/show_in_form"
    const val CLIENTS_SEARCH_INPUTS_V2 = "client/input/all/can_filter"
    const val GET_UNITS_FILTER_V2 = "unit/get/bulk"
    const val MANAGER_DASHBOARD_AS_SALES_V2 = "dashboard/counts/sales"
    //endregion


    //region API functions names
    const val API = "api"
    /**
     * Header name under which AuthenticationInterceptor sends ApiTokenHolder.token.
     */
    const val API_KEY = "apikey"
    //endregion

    const val UPDATE_PROFILE_DATA = "user/profile/update"
}
