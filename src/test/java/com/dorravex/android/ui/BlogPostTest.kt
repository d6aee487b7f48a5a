package com.dorravex.android.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.blog.ui.BlogPostFragment
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.startedBySplash
import com.dorravex.android.ui.FromTheStart.waitFor
import com.lebs.android.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.BackendServer

/** A store link to a blog post opens the post's page, which the web view loads from the backend's blog proxy. */
@RunWith(RobolectricTestRunner::class)
class BlogPostTest {
    private lateinit var server: BackendServer

    @Before fun startServer() { server = BackendServer.start(8080) }

    @After fun stopServer() { server.stop() }

    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost$path"))

    @Test
    fun aBlogPostLinkOpensThePostsPage() {
        val main = mainActivity(link("/blogs/journal/washing-wool"))
        val post = waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BlogPostFragment }!!
        val webView = post.requireView().findViewById<WebView>(R.id.webView)
        val url = waitFor { shadowOf(webView).lastLoadedUrl }!!
        assertEquals("http://127.0.0.1:8080/blog-proxy/local-store/journal/washing-wool", url)

        val page = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        val html = page.inputStream.reader().readText()
        assertTrue(html, html.contains("<title>How to wash wool</title>") && html.contains("air it between wears"))
    }

    @Test
    fun aLinkToAPostTheBlogDoesNotHaveOpensTheHomePage() {
        val next = startedBySplash(link("/blogs/journal/no-such-post"))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertNull(next.getStringExtra("DEEP_LINK_TYPE"))
    }
}
