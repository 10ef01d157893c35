/*
 * Room calls fromList when writing the column and toList when reading it. The TypeToken keeps the
 * element type that generics erase, so Gson yields a List<String>.
 */
package tc

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converter for a list of strings, stored as a JSON array; null stays null.
 */
class StringListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromList(value: List<String>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toList(value: String?): List<String>? =
        value?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
}
