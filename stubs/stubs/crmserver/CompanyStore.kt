// Stand-in for the company's CRM HTTP server: the data of one company and the handlers of its
// /api/ routes, read off the app's Retrofit services, models and remote/data classes.
package stubs.crmserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

// Seed records (snake_case in seed.json, mapped by the field naming policy). Defaults on every field
// give Gson a no-argument constructor, so fields missing from the seed keep them.
internal class Seed(val companies: List<Company> = emptyList(), val users: List<User> = emptyList(),
           val clients: List<Client> = emptyList(), val actions: List<Action> = emptyList(),
           val comments: List<Comment> = emptyList(), val checkIns: List<CheckIn> = emptyList(),
           val notifications: List<Notification> = emptyList(), val lookups: JsonObject = JsonObject())

class Company(val name: String = "", val title: String = "", val version: String = "1", val companyType: String = "",
              val logo: String = "", val isAllowedMobile: Int = 1)

class User(val userId: Int = 0, val atId: Int = 0, val email: String = "", val password: String = "", val fullName: String = "",
           val mobile: String = "", val role: String = "", val managerId: Int? = null, val queueId: String = "",
           val features: List<String> = emptyList(), val controls: List<String> = emptyList(), val creationDate: String = "") {
    val isManager get() = atId in listOf(1, 2, 3, 12)
}

class Phone(val phone: String? = "", val code: String? = "")

class Client(var clientId: Int = 0, var fullName: String = "", var countryCode: String = "", var mobile: String = "",
             var email: String = "", var budget: String = "", var classification: String = "", var projectId: Int? = null,
             var channelId: Int? = null, var salesmanId: Int? = null, var creatorId: Int? = null, var brandId: Int? = null,
             var modelId: Int? = null, var typeId: Int? = null, var regionId: Int? = null, var brokerId: Int? = null,
             var communicateWayId: Int? = null, var creationDate: String = "",
             var moreInfo: MutableMap<String, String> = LinkedHashMap(), var otherPhones: MutableList<Phone> = ArrayList())

class Action(val actionId: Int = 0, val clientId: Int = 0, val stageId: Int = 0, val actionDate: String = "",
             val creationDate: String = "", var done: Boolean = false, val userId: Int = 0,
             val unitIds: List<Int> = emptyList(), val via: String = "")

class Comment(val commentId: Int = 0, val clientId: Int = 0, val comment: String = "", val userId: Int = 0,
              val commentDate: String = "", val stageId: Int? = null, val stageDate: String? = null, val noAnswer: Int = 0,
              val cancelReasonId: Int? = null, val duration: String = "")

class CheckIn(val checkinId: Int = 0, val clientId: Int = 0, val salesmanId: Int = 0, val lat: String = "",
              val lng: String = "", val checkinDate: String = "")

class Notification(val notificationId: Int = 0, val userId: Int = 0, val clientId: Int? = null, val eventDate: String = "",
                   val notification: String = "", val type: String = "", var seen: Boolean = false)

class Sms(val userId: Int, val message: String, val mobileNumbers: List<String>)

class CompanyStore internal constructor(val info: Company, seed: Seed) {
    val v2 = info.version == "2"
    val users = seed.users
    val clients = seed.clients.toMutableList()
    val actions = seed.actions.toMutableList()
    val comments = seed.comments.toMutableList()
    val checkIns = seed.checkIns.toMutableList()
    val notifications = seed.notifications.toMutableList()
    /** Issued login tokens (the `apikey` header) and their users. */
    val tokens = HashMap<String, User>()
    /** Push tokens from device/save, by user id. */
    val deviceTokens = HashMap<Int, String>()
    /** Messages posted to sms/send, oldest first. */
    val sentSms = ArrayList<Sms>()
    private val lookups = seed.lookups
    private var nextId = 1000

    internal fun companyInfo(url: String) = mapOf("status" to true, "companyInfo" to mapOf(
        "title" to info.title, "logo" to info.logo, "is_allowed_mobile" to info.isAllowedMobile,
        "company_type" to info.companyType, "url" to url, "version" to info.version))

    internal fun handle(method: String, path: List<String>, apiKey: String?, form: Map<String, List<String>>, json: JsonObject?): Any {
        if (path == listOf("login") && method == "POST") return login(json)
        val user = tokens[apiKey.orEmpty()] ?: throw HttpError(401, "Unauthorized")
        val found = routes.mapNotNull { r -> r.match(path)?.let { r to it } }
        val (route, params) = found.firstOrNull { it.first.method == method }
            ?: throw HttpError(if (found.isEmpty()) 404 else 405, "no route for $method ${path.joinToString("/")}")
        return route.handler(Req(user, params, form, json))
    }

    private fun login(json: JsonObject?): Any {
        val email = json?.get("email")?.asString.orEmpty()
        val password = json?.get("password")?.asString.orEmpty()
        val user = users.firstOrNull { it.email.equals(email, true) && it.password == password }
            ?: return fail("Wrong email or password", 401)
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        return mapOf("code" to 200, "status" to true, "message" to "Logged in", "token" to token)
    }

    private val routes = listOf(
        Route("POST", "device/save") { r ->
            val token = r.str("device_token")
            if (token.isNullOrBlank()) fail("device_token is required") else ok("device saved").also { deviceTokens[r.user.userId] = token }
        },
        Route("GET", "user/loginuser") { userInfo(it.user) },
        Route("GET", "user/myteam") { r -> page(team(r.user).map(::userInfo)) },
        Route("GET", "dashboard/counter") { dashboard(visible(it.user)) },
        Route("GET", "dashboard/counts") { dashboard(visible(it.user)) },
        Route("GET", "dashboard/counter/sales") { dashboard(own(it.user)) },
        Route("GET", "dashboard/counts/sales") { dashboard(own(it.user)) },
        Route("POST", "client/myclients") { r -> clientPage(own(r.user), r) },
        Route("POST", "client/myclients/{stageId}") { r ->
            val stageId = r.int("stageId") ?: -1
            clientPage(own(r.user).filter { stageId == -1 || lastAction(it)?.stageId == stageId }, r)
        },
        Route("POST", "client/newclients") { r -> clientPage(visible(r.user).filter { lastAction(it) == null }, r) },
        Route("POST", "client/all") { r -> clientPage(visible(r.user), r) },
        Route("POST", "clients/delay") { r -> clientPage(visible(r.user).filter(::isDelayed), r) },
        Route("GET", "client/queue/{skip}/{take}") { r -> clientPage(clients.filter { it.salesmanId == null }, r) },
        Route("POST", "client/search") { r -> clientPage(visible(r.user), r) },
        Route("GET", "client/detail/{id}") { r ->
            val c = client(r.int("id")) ?: throw HttpError(404, "client not found")
            mapOf("code" to 200, "status" to true, "message" to "", "data" to detail(c))
        },
        Route("GET", "client/phone/{phone}") { r ->
            // Not found answers 404, so the app's call tracer offers to add the number as a client.
            val c = byPhone(r.str("phone").orEmpty()) ?: throw HttpError(404, "client not found")
            mapOf("code" to 200, "status" to true, "message" to "", "list" to row(c))
        },
        Route("GET", "client/input/get/bulk/{skip}/{take}") { r -> page(inputs("v1", false), r) },
        Route("GET", "client/input/all/show_in_form/{skip}/{take}") { r -> page(inputs("form", true), r) },
        Route("GET", "client/input/all/can_filter/{skip}/{take}") { r -> page(inputs("filter", true), r) },
        Route("POST", "client/add") { r -> addClient(r) },
        Route("POST", "client/edit/{client_id}") { r ->
            val c = client(r.int("client_id")) ?: return@Route fail("client not found")
            if (listOf("full_name", "mobile").any { r.form[it]?.firstOrNull()?.isBlank() == true }) return@Route fail("full_name and mobile are required")
            fill(c, r)
            ok("client updated")
        },
        Route("POST", "client/action/following") { r -> addAction(r) },
        Route("PATCH", "client/action/done/{id}") { r ->
            val a = actions.firstOrNull { it.actionId == r.int("id") } ?: return@Route fail("action not found")
            a.done = true
            ok("action done")
        },
        Route("GET", "comment/{client_id}/{skip}/{take}") { r ->
            val c = client(r.int("client_id")) ?: return@Route fail("client not found")
            page(comments.filter { it.clientId == c.clientId }.sortedByDescending { it.commentId }.map { commentRow(it, c) }, r)
        },
        Route("POST", "comment/add") { r ->
            val c = client(r.int("client_id"))
            val text = r.str("comment").orEmpty()
            when {
                c == null -> fail("client not found")
                text.isBlank() -> fail("comment is required")
                else -> ok("comment added").also { comments += Comment(++nextId, c.clientId, text, r.user.userId, now()) }
            }
        },
        Route("POST", "queue/assign") { r ->
            val picked = ids(r).map { client(it) }
            if (picked.any { it == null || it.salesmanId != null }) fail("client is not in the queue")
            else ok("clients assigned").also { picked.forEach { it!!.salesmanId = r.user.userId } }
        },
        Route("POST", "client/assign") { r ->
            val salesman = users.firstOrNull { it.userId == r.int("salesman_id") }
            val picked = ids(r).map { client(it) }
            when {
                salesman == null -> fail("salesman not found")
                picked.any { it == null } -> fail("client not found")
                else -> ok("clients assigned").also {
                    picked.forEach { c ->
                        c!!.salesmanId = salesman.userId
                        if (r.int("clear_old") == 1) {
                            actions.removeAll { it.clientId == c.clientId }
                            comments.removeAll { it.clientId == c.clientId }
                        }
                    }
                }
            }
        },
        Route("POST", "sms/send") { r ->
            val numbers = r.all("mobileNumbers[]").filter { it.isNotBlank() }
            val message = r.str("message").orEmpty()
            if (message.isBlank() || numbers.isEmpty()) fail("message and mobile numbers are required")
            else ok("message sent").also { sentSms += Sms(r.user.userId, message, numbers) }
        },
        Route("POST", "client/checkIn") { r ->
            val c = client(r.int("client_id"))
            val lat = r.str("lat")
            val lng = r.str("lng")
            if (c == null) fail("client not found")
            else if (lat?.toDoubleOrNull() == null || lng?.toDoubleOrNull() == null) fail("lat and lng are required")
            else ok("checked in").also {
                checkIns += CheckIn(++nextId, c.clientId, r.int("salesman_id") ?: r.user.userId, lat, lng, r.str("checkin_date") ?: now())
            }
        },
        Route("POST", "client/checkIn/list/{skip}/{take}") { r ->
            val from = r.str("check_date_from")?.take(10)
            val to = r.str("check_date_to")?.take(10)
            page(checkIns.filter {
                it.clientId == r.int("client_id") && (r.user.isManager || it.salesmanId == r.int("salesman_id")) &&
                    (from.isNullOrEmpty() || it.checkinDate.take(10) >= from) && (to.isNullOrEmpty() || it.checkinDate.take(10) <= to)
            }.sortedByDescending { it.checkinId }, r)
        },
        Route("POST", "unit/filter") { r -> units(r) },
        Route("POST", "unit/get/bulk") { r -> units(r) },
        Route("GET", "client/notifications/list") { r ->
            page(notifications.filter { it.userId == r.user.userId && !it.seen }.sortedByDescending { it.eventDate })
        },
        Route("GET", "notification/seen/{id}") { r ->
            val n = notifications.firstOrNull { it.notificationId == r.int("id") && it.userId == r.user.userId }
            if (n == null) fail("notification not found") else ok("notification seen").also { n.seen = true }
        },
        Route("GET", "project/get/bulk/{skip}/{take}") { r -> page(look("projects"), r) },
        Route("GET", "stage/get/bulk/{skip}/{take}") { r -> page(stages(), r) },
        Route("GET", "channel/get/bulk/{skip}/{take}") { r -> page(look("channels"), r) },
        Route("GET", "brand/all/{skip}/{take}") { r -> page(look("brands"), r) },
        Route("POST", "models/all/{skip}/{take}") { r -> page(look("models").filter { it.s("brand_id") == r.str("brand_id") }, r) },
        Route("POST", "vehicle_type/all/{skip}/{take}") { r -> page(look("types").filter { it.s("model_id") == r.str("model_id") }, r) },
        Route("GET", "reason/list/{skip}/{take}") { r -> page(look("reasons"), r) },
        Route("GET", "region/get/bulk/{skip}/{take}") { r -> page(look("regions"), r) },
        Route("GET", "communicateway/get/bulk/{skip}/{take}") { r -> page(look("communication_ways"), r) },
        Route("POST", "broker/get/all/{skip}/{take}") { r -> page(look("brokers"), r) },
    )

    // --- clients ---

    private fun team(u: User) = users.filter { it.userId == u.userId || it.managerId == u.userId }
    private fun own(u: User) = clients.filter { it.salesmanId == u.userId }
    /** A manager sees his team's clients, a salesman his own. */
    private fun visible(u: User): List<Client> =
        if (u.isManager) team(u).map { it.userId }.let { ids -> clients.filter { it.salesmanId in ids } } else own(u)
    private fun client(id: Int?) = clients.firstOrNull { it.clientId == id }
    private fun lastAction(c: Client) = actions.filter { it.clientId == c.clientId }.maxByOrNull { it.actionId }
    private fun isDelayed(c: Client) = lastAction(c)?.let {
        !it.done && it.actionDate < now() && stage(it.stageId)?.s("type") in listOf("follow", "meeting")
    } ?: false
    private fun digits(s: String?) = s.orEmpty().filter { it.isDigit() }.trimStart('0')
    private fun byPhone(phone: String): Client? {
        val wanted = digits(phone).takeIf { it.length >= 6 } ?: return null
        return clients.firstOrNull { c ->
            (listOf(c.countryCode to c.mobile) + c.otherPhones.map { it.code to it.phone }).any { (code, number) ->
                val n = digits(number)
                n.isNotEmpty() && (wanted == n || wanted == digits(code.orEmpty() + n) || wanted.endsWith(n) || n.endsWith(wanted))
            }
        }
    }

    private fun ids(r: Req) = r.json?.getAsJsonArray("cleints_ids")?.map { it.asInt }.orEmpty()

    private fun clientPage(list: List<Client>, r: Req) =
        page(filter(list, r).sortedByDescending { it.clientId }.map(::row), r)

    /** The list routes' form fields: empty values don't filter; dates compare by day (yyyy-MM-dd). */
    private fun filter(list: List<Client>, r: Req) = list.filter { c ->
        val a = lastAction(c)
        r.form.all { (key, values) ->
            val v = values.firstOrNull().orEmpty()
            v.isEmpty() || when (key) {
                "skip", "take" -> true
                "search" -> listOf(c.fullName, c.mobile, c.countryCode + c.mobile, c.email).any { it.contains(v, true) }
                "creation_from", "action_date_from", "stage_from" -> day(key, c, a)?.let { it >= v.take(10) } == true
                "creation_to", "action_date_to", "stage_to" -> day(key, c, a)?.let { it <= v.take(10) } == true
                else -> field(c, key) == v
            }
        }
    }

    private fun day(key: String, c: Client, a: Action?) = when {
        key.startsWith("creation") -> c.creationDate
        key.startsWith("action") -> a?.actionDate
        else -> a?.creationDate
    }?.take(10)

    private fun field(c: Client, key: String): String? = when (key) {
        "project_id" -> c.projectId
        "channel_id" -> c.channelId
        "salesman_id" -> c.salesmanId
        "creator_id", "created_by" -> c.creatorId
        "last_action" -> lastAction(c)?.stageId
        "brand_id" -> c.brandId
        "model_id" -> c.modelId
        "type_id" -> c.typeId
        "region_id" -> c.regionId
        "broker_id" -> c.brokerId
        "communicate_way_id" -> c.communicateWayId
        "full_name" -> c.fullName
        "email" -> c.email
        "budget" -> c.budget
        "mobile" -> c.mobile
        else -> c.moreInfo[key]
    }?.toString()

    /** One client as the list routes give it (ClientModel). */
    private fun row(c: Client): Map<String, Any?> {
        val a = lastAction(c)
        val stage = stage(a?.stageId)
        return mapOf(
            "client_id" to c.clientId, "full_name" to c.fullName, "country_code" to c.countryCode, "mobile" to c.mobile,
            "channel_id" to c.channelId, "channel_title" to find("channels", "channel_id", c.channelId)?.s("title"),
            "creation_date" to c.creationDate, "brand" to find("brands", "Brand_id", c.brandId)?.s("title_en"),
            "last_comment" to comments.lastOrNull { it.clientId == c.clientId && it.comment.isNotBlank() }?.comment,
            "last_stage" to stage?.s("title"), "stage_type" to stage?.s("type"), "last_stage_date" to a?.creationDate,
            "last_stage_id" to a?.stageId, "project_id" to c.projectId,
            "project_title" to find("projects", "project_id", c.projectId)?.s("title"), "registration" to 0,
            "salesman_id" to c.salesmanId, "salesman_name" to user(c.salesmanId)?.fullName)
    }

    /** client/detail data: other_phone is a list of numbers for version 1, of {phone, code} for version 2. */
    private fun detail(c: Client): Map<String, Any?> {
        val a = lastAction(c)
        val stageTitle = stage(a?.stageId)?.s("title")
        val channel = find("channels", "channel_id", c.channelId)?.s("title")
        val brand = find("brands", "Brand_id", c.brandId)
        val model = find("models", "model_id", c.modelId)
        val type = find("types", "type_id", c.typeId)
        val project = find("projects", "project_id", c.projectId)
        return mapOf(
            "client_id" to c.clientId, "full_name" to c.fullName, "email" to c.email, "budget" to c.budget,
            "classification" to c.classification, "country_code" to c.countryCode, "mobile" to c.mobile,
            "project_id" to c.projectId, "project_title" to project?.s("title"), "channel_id" to c.channelId,
            "channel_title" to channel, "salesman_id" to c.salesmanId?.toString(), "salesman_name" to user(c.salesmanId)?.fullName,
            "brand_id" to c.brandId?.toString(), "model_id" to c.modelId?.toString(), "type_id" to c.typeId?.toString(),
            "brand_title_en" to brand?.s("title_en"), "brand_title_ar" to brand?.s("title_ar"),
            "model_title_en" to model?.s("title_en"), "model_title_ar" to model?.s("title_ar"),
            "type_title_en" to type?.s("title_en"), "type_title_ar" to type?.s("title_ar"),
            "more_info" to c.moreInfo, "last_action_id" to a?.actionId, "last_stage_id" to a?.stageId,
            "creation_date" to c.creationDate, "broker_id" to c.brokerId?.toString(),
            "communicate_way_id" to c.communicateWayId?.toString(),
            "other_phone" to if (v2) c.otherPhones else c.otherPhones.map { it.phone },
            "projects" to listOfNotNull(project?.let {
                mapOf("project_id" to c.projectId, "title" to it.s("title"), "region_title" to it.s("region_title"),
                    "salesman" to user(c.salesmanId)?.fullName, "last_stage" to stageTitle, "creation_date" to c.creationDate,
                    "create_by" to user(c.creatorId)?.fullName, "channel" to channel)
            }),
            "vehicles" to listOfNotNull(model?.let {
                mapOf("title_en" to it.s("title_en"), "title_ar" to it.s("title_ar"), "channel" to channel,
                    "create_by" to user(c.creatorId)?.fullName, "creation_date" to c.creationDate,
                    "last_stage" to stageTitle, "salesman" to user(c.salesmanId)?.fullName)
            }))
    }

    /** client/add: version 1 form (fixed fields, more_info as JSON text) or version 2 map (input keys). */
    private fun addClient(r: Req): Any {
        if (listOf("full_name", "mobile").any { r.form[it]?.firstOrNull().isNullOrBlank() }) return fail("full_name and mobile are required")
        val c = Client(clientId = ++nextId, creationDate = now(), creatorId = r.user.userId, salesmanId = r.user.userId)
        fill(c, r)
        val numbers = (listOf(c.mobile) + c.otherPhones.map { it.phone }).map(::digits).filter { it.isNotEmpty() }
        val duplicate = clients.any { old -> (listOf(old.mobile) + old.otherPhones.map { it.phone }).any { digits(it) in numbers } }
        if (!duplicate) clients += c
        return mapOf("code" to 200, "status" to true, "message" to if (duplicate) "mobile already registered" else "client added",
            "registeration" to if (duplicate) 1 else 0)
    }

    /** Writes the add/edit form into [c]; keys that are no client field go to more_info. */
    private fun fill(c: Client, r: Req) {
        if (!v2 && "other_phone[]" in r.form) c.otherPhones = ArrayList()
        for ((key, values) in r.form) {
            val v = values.firstOrNull() ?: continue
            when {
                key == "full_name" -> c.fullName = v
                key == "email" -> c.email = v
                key == "budget" -> c.budget = v
                key == "mobile" && v.startsWith("{") -> gson.fromJson(v, Phone::class.java).let {
                    c.mobile = it.phone.orEmpty(); c.countryCode = it.code.orEmpty()
                }
                key == "mobile" -> c.mobile = v
                key == "other_phone" -> c.otherPhones = gson.fromJson(v, Array<Phone>::class.java).filter { !it.phone.isNullOrBlank() }.toMutableList()
                key == "other_phone[]" -> c.otherPhones = values.filter { it.isNotBlank() }.map { Phone(it, c.countryCode) }.toMutableList()
                key == "more_info" -> JsonParser.parseString(v).takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
                    ?.forEach { (k, e) -> c.moreInfo[k] = if (e.isJsonPrimitive) e.asString else e.toString() }
                key == "project_id" -> c.projectId = idOf("projects", "project_id", v)
                key == "channel_id" -> c.channelId = idOf("channels", "channel_id", v)
                key == "region_id" -> c.regionId = idOf("regions", "region_id", v)
                key == "broker_id" -> c.brokerId = v.toIntOrNull() ?: look("brokers").firstOrNull { it.s("name") == v }?.get("broker_id")?.asInt
                key == "communicate_way_id" -> c.communicateWayId = idOf("communication_ways", "communicate_way_id", v)
                key == "brand_id" -> c.brandId = v.toIntOrNull()
                key == "model_id" -> c.modelId = v.toIntOrNull()
                key == "type_id" -> c.typeId = v.toIntOrNull()
                key == "salesman_id" -> c.salesmanId = v.toIntOrNull() ?: users.firstOrNull { it.fullName == v }?.userId ?: c.salesmanId
                key == "client_id" || key.matches(Regex("otherphone\\d+")) -> Unit
                else -> c.moreInfo[key] = v
            }
        }
    }

    /** client/action/following: the new action becomes the client's last action (and stage) and its history entry. */
    private fun addAction(r: Req): Any {
        val c = client(r.int("client_id")) ?: return fail("client not found")
        val stageId = r.int("stage_id")
        if (stage(stageId) == null) return fail("stage not found")
        val a = Action(++nextId, c.clientId, stageId!!, r.str("action_date") ?: now(), now(), false, r.user.userId,
            listOfNotNull(r.int("unit_id")) + r.all("unit_ids").mapNotNull { it.toIntOrNull() }, r.str("via").orEmpty())
        actions += a
        comments += Comment(++nextId, c.clientId, r.str("comment").orEmpty(), r.user.userId, a.creationDate, a.stageId,
            a.actionDate, r.int("no_answers") ?: 0, r.int("cancel_reason_id"), r.str("duration").orEmpty())
        return ok("action added")
    }

    private fun commentRow(m: Comment, c: Client) = mapOf(
        "comment_id" to m.commentId, "comment" to m.comment, "comment_creator" to user(m.userId)?.fullName,
        "creator_photo" to "", "comment_date" to m.commentDate, "stage_date" to m.stageDate,
        "project" to find("projects", "project_id", c.projectId)?.s("title"), "stage" to stage(m.stageId)?.s("title"),
        "no_answer" to m.noAnswer, "cancel_reason" to find("reasons", "reason_id", m.cancelReasonId)?.s("title"),
        "duration" to m.duration)

    // --- look-ups, units, users ---

    private fun look(name: String): List<JsonObject> = lookups.getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()
    private fun find(name: String, idKey: String, id: Int?) = id?.let { look(name).firstOrNull { o -> o.get(idKey)?.asInt == it } }
    private fun idOf(name: String, idKey: String, v: String) =
        v.toIntOrNull() ?: look(name).firstOrNull { it.s("title") == v }?.get(idKey)?.asInt
    private fun stages() = look("stages").sortedBy { it.get("order")?.asInt }
    private fun stage(id: Int?) = find("stages", "stage_id", id)
    private fun user(id: Int?) = users.firstOrNull { it.userId == id }

    /** Inputs flagged for one route; version 2 routes give select_list as JSON text. */
    private fun inputs(route: String, selectListAsText: Boolean) = look("inputs")
        .filter { i -> i.getAsJsonArray("in").any { it.asString == route } }
        .map { i ->
            i.deepCopy().apply {
                remove("in")
                val list = get("select_list") ?: JsonArray()
                add("select_list", if (selectListAsText) JsonPrimitive(list.toString()) else list)
            }
        }

    private fun units(r: Req): Any {
        fun num(u: JsonObject, k: String) = u.s(k)?.toDoubleOrNull() ?: 0.0
        val equal = listOf("project_id", "bedrooms", "bathrooms", "floor", "furnished", "sell_rent")
        val list = look("units").filter { u ->
            equal.all { k -> r.str(k).let { it == null || it == u.s(k) } } &&
                r.int("min_price").let { it == null || num(u, "price") >= it } && r.int("max_price").let { it == null || num(u, "price") <= it } &&
                r.int("min_space").let { it == null || num(u, "space") >= it } && r.int("max_space").let { it == null || num(u, "space") <= it }
        }
        return page(list, r)
    }

    private fun userInfo(u: User) = mapOf(
        "user_id" to u.userId, "at_id" to u.atId, "email" to u.email, "full_name" to u.fullName, "moile" to u.mobile,
        "role" to u.role, "features" to u.features, "controls" to u.controls, "queue_id" to u.queueId,
        "creation_date" to u.creationDate, "is_active" to 1, "profile_photo" to "")

    /** Counters per stage of the given clients' last actions. */
    private fun dashboard(scope: List<Client>) = mapOf("status" to true, "list" to stages().map { s ->
        mapOf("title" to s.s("title"), "counter" to scope.count { lastAction(it)?.stageId == s.get("stage_id").asInt })
    })

    private fun page(all: List<Any?>, r: Req) = page(all, r.int("skip"), r.int("take"))

    /** The list envelope; take -1 (or none) means all. */
    private fun page(all: List<Any?>, skip: Int? = 0, take: Int? = -1): Map<String, Any?> {
        val rest = all.drop((skip ?: 0).coerceAtLeast(0))
        val list = if (take == null || take < 0) rest else rest.take(take)
        return mapOf("code" to 200, "status" to true, "message" to "", "count" to list.size, "total" to all.size, "list" to list)
    }

    private fun ok(message: String) = mapOf("code" to 200, "status" to true, "message" to message)
}

private fun JsonObject.s(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
