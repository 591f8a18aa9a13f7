/*
 * Declares a single accessor that returns a result of type n_2.
 */
package app.model;

import t2.n_2;

public interface ResultProvider {
     n_2 getResult();
}
