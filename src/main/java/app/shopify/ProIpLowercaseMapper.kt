package app.shopify

import io.reactivex.functions.Function as g
import com.dorravex.android.network.ProIPEndpoint
import java.util.Locale

object ProIpLowercaseMapper : g<ProIPEndpoint.ProIpResponse, String> {
    /**
     * Lowercases with the device's default locale, so the result depends on that locale.
     */
    override fun apply(response: ProIPEndpoint.ProIpResponse): String =
        response.countryCode.lowercase(Locale.getDefault())
}
