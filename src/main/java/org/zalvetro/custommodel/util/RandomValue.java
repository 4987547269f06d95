/*
 * Common base for values drawn from a caller-supplied Random; each subclass decides whether to use
 * it.
 */
package org.zalvetro.custommodel.util;

import java.util.Random;

public abstract class RandomValue<T>
{
    public abstract T getValue(Random random);
}
