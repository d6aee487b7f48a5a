package com.dorravex.android.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Reads and taps what a Compose screen shows, through its semantics, as a user sees and taps it. */
object ComposeNodes {
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> {
        // Compose recomposes on frames, which come only as the main looper's clock moves on; lazy lists compose their rows as they are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots(view).onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    fun composeTexts(view: View): List<String> = nodes(view).mapNotNull { it.text() }.filter { it.isNotEmpty() }

    /** Taps the first clickable node that shows [text] . */
    fun tap(view: View, text: String) {
        val node = nodes(view).firstOrNull { it.text() == text && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("nothing to tap shows \"$text\" in ${composeTexts(view)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
