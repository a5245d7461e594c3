package x5

import android.os.Build
import java.util.Locale

/** The black-listed brand of this phone, or null. */
object BlackListedBrandSource {

    fun current(): BlackListedBrand? = of(Build.BRAND, Build.MODEL)

    /** Matches the brand by name; docomo phones of a "SO" model are Sony, Redmi phones Xiaomi. */
    fun of(brand: String, model: String?): BlackListedBrand? {
        val name = brand.lowercase(Locale.ROOT)
        BlackListedBrand.entries.firstOrNull { it.name.lowercase(Locale.ROOT) == name }?.let { return it }
        return when {
            name == "docomo" && model.orEmpty().startsWith("SO", ignoreCase = true) -> BlackListedBrand.SONY
            name == "redmi" -> BlackListedBrand.XIAOMI
            else -> null
        }
    }
}
