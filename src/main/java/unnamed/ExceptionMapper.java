/*
 * Implementers write only apply; transform and map are default methods that call it, so all three
 * names give the same result.
 */
package unnamed;

import com.google.common.base.Function;

/**
 * A function from one value to another: Guava's Function, which the future chains take. Callers
 * also call it as transform (filters) or map (exception mappers).
 */
public interface ExceptionMapper extends Function<Object, Object> {

  default Object transform(Object input) {
    return apply(input);
  }

  default Object map(Object input) {
    return apply(input);
  }
}
