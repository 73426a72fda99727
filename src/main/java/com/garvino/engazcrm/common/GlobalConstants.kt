/*
 * Holds compile-time constants shared across the app: contact links, Egypt dialling codes, a
 * default Cairo map position, notification ids, stage and form-field type strings, filter keys and
 * 0/1 flags. Because these are const vals in an object, each value is inlined wherever it is used.
 */
package com.garvino.engazcrm.common

object GlobalConstants {

    const val GARVINO_TWITTER_URL = "https://twitter.example/sample-crm"
    const val GARVINO_FACEBOOK_URL = "https://facebook.example/sample-crm"
    const val GARVINO_WEBSITE_URL = "https://sample-crm.example"
    const val GARVINO_INSTAGRAM_URL = "https://www.instagram.example/sample-crm"
    const val GARVINO_LINKEDIN_URL = "https://www.linkedin.example/company/sample-crm/"
    const val GARVINO_YOUTUBE_URL = "https://www.youtube.example/channel/sample-crm"
    const val GARVINO_MOBILE_NUMBER = "+201000000000"

    /**
     * The same +20 dialling code in three forms: text with a plus sign, a bare integer, and text
     * with the 00 international prefix.
     */
    const val EGYPT_CODE = "+20"
    const val EGYPT_CODE_INT = 20
    const val EGYPT_CODE_WITH_ZERO = "0020"
    const val API_ALL_PARAMS = -1

    const val ANSWER_ID = 0
    const val NO_ANSWER_ID = 1

    /**
     * Decimal degrees: 30.0444 north and 31.2357 east.
     */
    const val CAIRO_LAT = 30.0444
    const val CAIRO_LONG = 31.2357

    const val CLEAR_HISTORY = 1
    const val DO_NOT_CLEAR_HISTORY = 0

    const val SKIP_ALL = 0
    const val TAKE_ALL = -1

    const val NOTIFICATION_CHANNEL_ID = "garvinoCRM"
    const val DETECTING_CALLS_SERVICE_NOTIFICATION_CHANNEL_ID = "Detecting Calls Service"

    const val MISSED_CALL_NOTIFICATION_ID = "missedCall"

    const val NOTIFICATION_TYPE_FOLLOWING = "following"
    const val NOTIFICATION_TYPE_MEETING = "meeting"

    const val NOTIFICATION_DATA_ARG = "custom"


    const val COMPANY_V1 = "1"
    const val COMPANY_V2 = "2"

    /**
     * Integer flags for the remember-me option, using the same 0 for off and 1 for on as
     * CLEAR_HISTORY.
     */
    const val LOGIN_REMEMBER_ME_DISABLED = 0
    const val LOGIN_REMEMBER_ME_ENABLED = 1

    /**
     * These are the role ids that UserUtils.isUserManager accepts. The set 1, 2, 3 and 12 has
     * gaps, so any new manager id must also be added to that check.
     */
    const val ADMIN_ET_ID_1 = 1
    const val ADMIN_ET_ID_2 = 2
    const val ADMIN_ET_ID_3 = 3
    const val ADMIN_ET_ID_12 = 12


    const val ANDROID_DEVICE_TYPE = "android"

    const val ADD_CLIENT_FEATURE = "add_client"
    const val EDIT_PHONE_FEATURE = "edit_phone"

    /**
     * Stage type strings. MEETING_STAGE_ID is a separate numeric id kept beside them, not derived
     * from any of these strings.
     */
    const val FOLLOW_STAGE_TYPE = "follow"
    const val MEETING_STAGE_TYPE = "meeting"
    const val CANCEL_STAGE_TYPE = "cancel"
    const val RENT_STAGE_TYPE = "rent"
    const val DONE_DEAL_STAGE_TYPE = "deal"
    const val RESERVATION_STAGE_TYPE = "reservation"
    const val MEETING_STAGE_ID = 2

    const val AUTOMOTIVE_COMPANY_TYPE = "automotive"

    const val TYPE_INPUT_TEXT = "text"
    const val TYPE_INPUT_EMAIL = "email"
    const val TYPE_INPUT_NUMBER = "number"
    const val TYPE_INPUT_DATE = "date"
    const val TYPE_INPUT_TEXT_AREA = "textarea"
    const val TYPE_SELECT_LIST = "select"
    const val TYPE_INPUT_LINK = "link"
    const val TYPE_INPUT_CHECKBOX = "checkbox"
    /**
     * Checkbox field values are kept as the strings "1" when checked and "0" when not, rather than
     * as booleans.
     */
    const val CHECKED_KEY = "1"
    const val UNCHECKED_KEY = "0"


    const val REGION_KEY = "region"
    const val CHANNEL_KEY = "channel_title"
    const val PROJECT_KEY = "project_title"
    const val SALES_MAM_KEY = "salesman_name"
    const val CREATED_BY_KEY = "created_by"
    const val BROKER_KEY = "broker_id"
    const val COMMUNICATE_KEY = "communicate_way_id"
    const val SEARCH_KEY = "search"
    const val LAST_ACTION_KEY = "last_action"
    const val FULL_NAME_KEY = "full_name"
    const val MOBILE_KEY = "mobile"
    const val OTHER_PHONE_KEY = "other_phone"
    const val EMAIL_KEY = "email"
    const val BUDGET_KEY = "budget"

    /**
     * Both begin with an underscore, so joined after a key such as LAST_ACTION_KEY they give
     * "last_action_from" and "last_action_to".
     */
    const val DATE_FROM = "_from"
    const val DATE_TO = "_to"

    const val IS_MOBILE_ALLOWED = 1
    const val IS_REQUIRED = 1

    const val ADD_USER_NOT_DUPLICATED = 0
    const val ADD_USER_DUPLICATED = 1
    const val SOLD_OUT_UNIT_STATUS = 0

    const val IMAGE_FILE_TYPE = "image"

    const val IMAGE_FILE_PATH = "user/profile_photo"

    /**
     * This is a key string, not a boolean flag: its value is the text "IS_DEBUG".
     */
    const val IS_DEBUG ="IS_DEBUG"

}
