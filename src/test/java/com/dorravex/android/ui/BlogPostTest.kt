/*
 * Follows a blog post from a store link and from the blog tab to the post screen, and checks which
 * page its web view loads. A link is an ACTION_VIEW intent for a path, handed to the splash. The
 * post then shows as a BlogPostFragment in MainActivity's fragment container. Its web view loads a
 * page from the backend's blog proxy, addressed by the store key, the blog handle and the post
 * handle. One test also fetches that page over HTTP to check what the proxy serves.
 */
package com.dorravex.android.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.blog.ui.BlogPostFragment
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.startedBySplash
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.common.widget.BlogCellView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lebs.android.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A store link to a blog post opens the post's page, which the web view loads from the backend's blog proxy. */
@RunWith(RobolectricTestRunner::class)
class BlogPostTest {
    @get:Rule val backend = LocalBackend()
    /**
     * A getter because the rule assigns server only in before(), after this instance is built.
     */
    private val server get() = backend.server

    /**
     * Only the path changes between tests. The splash reads the blog and post handles from it.
     */
    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost$path"))

    /** The address the blog post screen's web view loads. */
    private fun loadedPage(main: MainActivity): String {
        // Waits first for the post fragment, then for its web view to get an address.
        // Robolectric's shadow records the address instead of loading the page.
        val post = waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BlogPostFragment }!!
        return waitFor { shadowOf(post.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl }!!
    }

    /**
     * A depth-first walk in child order, so the first cell it returns is the first one in the view
     * tree.
     */
    private fun cells(view: View): List<BlogCellView> = when (view) {
        is BlogCellView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aBlogPostLinkOpensThePostsPage() {
        val url = loadedPage(mainActivity(link("/blogs/journal/washing-wool")))
        // /blogs/journal/washing-wool becomes the proxy path of the store key local-store, the
        // blog journal and the post washing-wool.
        assertEquals("http://127.0.0.1:8080/blog-proxy/local-store/journal/washing-wool", url)

        // A plain HTTP request outside the app, to check that the proxy answers 200 with the
        // post's HTML.
        val page = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        val html = page.inputStream.reader().readText()
        assertTrue(html, html.contains("<title>How to wash wool</title>") && html.contains("air it between wears"))
    }

    @Test
    fun aPostTappedInTheBlogListOpensItsPage() {
        // The Irish store has a blog tab.
        server.ipCountries()["defaultCountry"] = "IE"
        val main = mainActivity()
        val tabs = waitFor { main.findViewById<BottomNavigationView>(R.id.navView)?.takeIf { it.menu.size() > 0 } }!!
        // For the IE store, index 2 is the blog tab, and its proxy path uses the store key
        // local-store-ie.
        tabs.selectedItemId = tabs.menu.getItem(2).itemId
        // The first cell in tree order is the newest post, autumn-edit.
        val newest = waitFor { cells(main.window.decorView).firstOrNull() }!!
        newest.performClick()
        assertEquals("http://127.0.0.1:8080/blog-proxy/local-store-ie/journal/autumn-edit", loadedPage(main))
    }

    @Test
    fun aLinkToAPostTheBlogDoesNotHaveOpensTheHomePage() {
        // For an unknown post, the splash still opens MainActivity but sets no DEEP_LINK_TYPE, so
        // the home page shows.
        val next = startedBySplash(link("/blogs/journal/no-such-post"))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertNull(next.getStringExtra("DEEP_LINK_TYPE"))
    }
}
