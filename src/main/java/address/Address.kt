/*
 * Holds one postal address as six nullable text parts, with Gson keys matching the property names,
 * and gives it value semantics: two instances are equal, hash alike and print alike when all six
 * parts match, with null counting as a value of its own.
 */
package address

import com.google.gson.annotations.SerializedName

class Address (
    @SerializedName("streetAddress")
    val streetAddress: String?,
    @SerializedName("apartmentAddress")
    val apartmentAddress: String?,
    @SerializedName("cityAddress")
    val cityAddress: String?,
    @SerializedName("stateName")
    val stateName: String?,
    @SerializedName("zipCode")
    val zipCode: String?,
    @SerializedName("countryName")
    val countryName: String?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false

        if (streetAddress != other.streetAddress) return false
        if (apartmentAddress != other.apartmentAddress) return false
        if (cityAddress != other.cityAddress) return false
        if (stateName != other.stateName) return false
        if (zipCode != other.zipCode) return false
        if (countryName != other.countryName) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the six parts in declaration order with multiplier 31 and null as 0; e.g. only
        // countryName "A" gives 65, while only streetAddress "A" gives 65 × 31^5 = 1860894815.
        var result = streetAddress?.hashCode() ?: 0
        result = 31 * result + (apartmentAddress?.hashCode() ?: 0)
        result = 31 * result + (cityAddress?.hashCode() ?: 0)
        result = 31 * result + (stateName?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Address(streetAddress=$streetAddress, apartmentAddress=$apartmentAddress, cityAddress=$cityAddress, stateName=$stateName, zipCode=$zipCode, countryName=$countryName)"
    }
}
