package com.garvino.engazcrm.presentation.models.clients

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * Matching is exact and case-sensitive; a null type or key makes every check false.
 */
data class ClientInputView(
    val cfId: Int? = null,
    val isPage: Int? = null,
    val isRequired: Int? = null,
    val isSystem: Int? = null,
    val key: String? = null,
    val order: String? = null,
    val selectList: List<String>? = null,
    val title: String? = null,
    val type: String? = null
) : PresentationModel {
    fun isList(): Boolean {
        return type == "select"
    }

    /**
     * Both text and textarea count as text.
     */
    fun isText(): Boolean {
        return type == "text" || type == "textarea"
    }
    fun isNumber(): Boolean {
        return type == "number"
    }
    fun isEmail(): Boolean {
        return type == "email"
    }
    fun isDate(): Boolean {
        return type == "date"
    }
    fun isLink(): Boolean {
        return type == "link"
    }
    fun isCheckBox(): Boolean {
        return type == "checkbox"
    }
    /**
     * These checks read key, not type, so one field may match both a type check and a key check.
     */
    fun isMobile(): Boolean {
        return key == "mobile"
    }
    /**
     * Only exactly 1 counts as required; null, 0 or any other value is optional.
     */
    fun isMandatory(): Boolean {
        return isRequired == 1
    }
    fun isProject(): Boolean {
        return key == "project_title"
    }
    fun isChannels(): Boolean {
        return key == "channel_title"
    }
    fun isCommunicationWay(): Boolean {
        return key == "communicate_way_id"
    }
    fun isBroker(): Boolean {
        return key == "broker_id"
    }
    fun isSalesMan(): Boolean {
        return key == "salesman_name"
    }
    fun isCreatedBy(): Boolean {
        return key == "created_by"
    }
    fun isLastAction(): Boolean {
        return key == "last_action"
    }
    fun isFullName(): Boolean {
        return key == "full_name"
    }
    fun isBudget(): Boolean {
        return key == "budget"
    }
    fun isRegion(): Boolean {
        return key == "region"
    }
    fun isSearch(): Boolean {
        return key == "search"
    }
}
