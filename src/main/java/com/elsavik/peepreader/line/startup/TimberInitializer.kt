package com.elsavik.peepreader.line.startup

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber
import unnamed.ArrayUtils
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.ProviderContainer
import unnamed.SearchParser
import unnamed.SearchParserTree

class TimberInitializer : Initializer<Any>
{
    override fun create ( context:Context ):Any
    {
        val delegatingContext = context.applicationContext
        val providerContainer = ComponentLocator.locate ( delegatingContext, ComponentKey::class.java ) as ProviderContainer
        val searchParser = providerContainer.searchParserProvider.get() as SearchParser

        val searchParserTree: Timber.Tree = SearchParserTree ( searchParser )

        // Timber adds the tree and refreshes the array snapshot it dispatches to; planting
        // Timber into itself is refused with "Cannot plant Timber into itself."
        Timber.plant ( searchParserTree )
        return Unit
    }

    override fun dependencies():List<Class<out Initializer<*>>> =
        ArrayUtils.asList ( arrayOf ( FirebaseInitializer::class.java ) )
}
