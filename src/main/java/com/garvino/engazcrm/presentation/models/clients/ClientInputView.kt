/*
 * Describes one client form field and derives boolean flags that classify it, each computed on
 * every read by exact, case-sensitive comparison with a fixed string; a null or unrecognized value
 * leaves every such flag false.
 */
package com.garvino.engazcrm.presentation.models.clients

import com.garvino.engazcrm.presentation.models.PresentationModel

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
    /**
     * Only the "select" type counts as a list; selectList is not checked, so it may be null or
     * empty while this is true.
     */
    val isList: Boolean get() {
        return type == "select"
    }

    /**
     * Both "text" and "textarea" give true, so this flag does not tell the two apart.
     */
    val isText: Boolean get() {
        return type == "text" || type == "textarea"
    }
    val isNumber: Boolean get() {
        return type == "number"
    }
    val isEmail: Boolean get() {
        return type == "email"
    }
    val isDate: Boolean get() {
        return type == "date"
    }
    val isLink: Boolean get() {
        return type == "link"
    }
    val isCheckBox: Boolean get() {
        return type == "checkbox"
    }
    /**
     * Most flags from here on test key rather than type, so one field can match a type flag and a
     * key flag together, for example isNumber and isMobile.
     */
    val isMobile: Boolean get() {
        return key == "mobile"
    }
    /**
     * True only when isRequired is 1; null, 0 or any other number reads as optional.
     */
    val isMandatory: Boolean get() {
        return isRequired == 1
    }
    val isProject: Boolean get() {
        return key == "project_title"
    }
    val isChannels: Boolean get() {
        return key == "channel_title"
    }
    val isCommunicationWay: Boolean get() {
        return key == "communicate_way_id"
    }
    val isBroker: Boolean get() {
        return key == "broker_id"
    }
    val isSalesMan: Boolean get() {
        return key == "salesman_name"
    }
    val isCreatedBy: Boolean get() {
        return key == "created_by"
    }
    val isLastAction: Boolean get() {
        return key == "last_action"
    }
    val isFullName: Boolean get() {
        return key == "full_name"
    }
    val isBudget: Boolean get() {
        return key == "budget"
    }
    val isRegion: Boolean get() {
        return key == "region"
    }
    val isSearch: Boolean get() {
        return key == "search"
    }
}
