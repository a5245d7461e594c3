/*
 * Single-method interface that supplies a vt1 through createDataSource.
 */
package unnamed;

public interface DataSourceProvider {

    vt1 createDataSource();


}
