package app.coil.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import app.imageloading.state.ImageLoadState
import app.ui.ImageLoad
import coil.Coil
import coil.request.ImageRequest

/**
 * An image loaded from a url with Coil once its layout size is known, and shown with the given
 * content scale. Nothing is drawn while it loads or when it fails.
 */
@Composable
fun RemoteImage(
  url: String,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  contentScale: ContentScale = ContentScale.Fit
) {
  val context = LocalContext.current
  val mapper = remember(context) { CoilImageResultMapper(Coil.imageLoader(context)) }
  ImageLoad(
    request = url,
    executeRequest = { request: ImageRequest -> mapper(request) },
    modifier = modifier,
    transformRequestForSize = { data, size ->
      val builder = ImageRequest.Builder(context).data(data)
      // An unbounded side (inside a scrolling parent) leaves the size to Coil.
      if (size.width in 1 until Constraints.Infinity && size.height in 1 until Constraints.Infinity) {
        builder.size(size.width, size.height)
      }
      builder.build()
    }
  ) { state ->
    if (state is ImageLoadState.Success) {
      Image(
        painter = state.painter,
        contentDescription = contentDescription,
        modifier = Modifier.matchParentSize(),
        contentScale = contentScale
      )
    }
  }
}
