/*
 * Builds a ClientInputEntity from the V2 input model, as ClientInputModelMapper does, except that
 * selectList arrives as JSON text and the injected Gson parses it into a list of strings.
 */
package com.garvino.engazcrm.remote.mappers.clients

import com.garvino.engazcrm.data.models.clients.ClientInputEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.clients.ClientInputModelV2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ClientInputModelMapperV2(private val gson: Gson) : ModelMapper<ClientInputModelV2?, ClientInputEntity> {
    val type: Type = object : TypeToken<List<String?>?>() {}.type

    override fun mapFromModel(model: ClientInputModelV2?): ClientInputEntity {

        // Gson returns null for a null selectList and throws JsonSyntaxException on malformed
        // JSON; text such as ["A","B"] becomes a two-element list.
        val entity = ClientInputEntity(
                model?.cfId,
                model?.isPage,
                model?.isRequired,
                model?.isSystem,
                model?.key,
                model?.order,
                gson.fromJson<List<String>>(model?.selectList, object : TypeToken<List<String?>?>() {}.type),
                model?.title,
                model?.type
        )

        return entity
    }


}
