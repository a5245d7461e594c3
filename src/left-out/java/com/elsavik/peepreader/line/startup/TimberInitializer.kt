package com.elsavik.peepreader.line.startup

import android.content.Context
import androidx.startup.Initializer
import unnamed.ArrayUtils
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.ConsentLog
import unnamed.CoroutineErrors
import unnamed.LogTree
import unnamed.ProviderContainer
import unnamed.SearchParser
import unnamed.SearchParserTree

class TimberInitializer : Initializer<Any?>
{
    override fun create ( context:Context ):Any?
    {
        val delegatingContext = context.applicationContext
        val componentKey = ComponentLocator.locate ( delegatingContext, ComponentKey::class.java )
        val providerContainer = componentKey as ProviderContainer
        val container = providerContainer.searchParsers.get() as SearchParser
        val Log = ConsentLog.Log2

        val searchParserTree: LogTree = SearchParserTree ( container )
        
        // Planting ConsentLog.Log2 into itself is refused, as the message states.
        if ( searchParserTree !== Log )
        {
            // Add the tree and refresh the array snapshot used for dispatching
            val trees = ConsentLog.trees
            synchronized ( trees )
            {
                trees.add ( searchParserTree )
                // The array is rebuilt under the same lock as the add, so it always matches trees.
                ConsentLog.treeArray = trees.toTypedArray()
            }
            return Unit
        }
        else
        {
            CoroutineErrors.reportInvalidArgument ( "Cannot plant Timber into itself." )
            // null is returned only on this rejected path. Unit is returned otherwise.
            return null
        }
    }

    override fun dependencies():List<Class<out Initializer<*>>> =
        ArrayUtils.asList ( arrayOf ( FirebaseInitializer::class.java ) )
}
