package app.di

import android.content.Context

/**
 * Holds what the post-config step needs to set up Stripe: the context and the store's payment
 * settings.
 */
class StripeInitialiser(@JvmField val context: Context, @JvmField val stripeConfig: ReleaseValues)
