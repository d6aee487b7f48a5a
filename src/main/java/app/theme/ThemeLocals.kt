package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import com.dorravex.model.config.ThemeConfig

/**
 * The configured theme for Compose screens; the hosting fragment provides it.
 */
object ThemeLocals {
    val theme = staticCompositionLocalOf<ThemeConfig> { error("No theme provided") }
}
