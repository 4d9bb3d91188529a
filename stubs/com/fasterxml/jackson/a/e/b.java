// Stand-in for Jackson's type reference under the name the code calls; hands on to jackson-databind.
package com.fasterxml.jackson.a.e;

import com.fasterxml.jackson.core.type.TypeReference;

public abstract class b<T> extends TypeReference<T> {
}
