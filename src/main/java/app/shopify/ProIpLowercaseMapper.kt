package app.shopify

import io.reactivex.functions.Function
import com.dorravex.android.network.ProIPEndpoint
import java.util.Locale

object ProIpLowercaseMapper : Function<ProIPEndpoint.ProIpResponse, String> {
    /**
     * Lowercases with the root locale, so the result does not depend on the device's locale.
     */
    override fun apply(response: ProIPEndpoint.ProIpResponse): String =
        response.countryCode.lowercase(Locale.ROOT)
}
