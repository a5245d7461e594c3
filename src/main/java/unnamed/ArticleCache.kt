/*
 * Holds an article repository for the cache to use.
 */
package unnamed

class ArticleCache(val articles: ArticleRepository)
