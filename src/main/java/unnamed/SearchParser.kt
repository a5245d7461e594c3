/*
 * An empty class; SearchParserTree is built with an instance of it.
 */
package unnamed

class SearchParser
