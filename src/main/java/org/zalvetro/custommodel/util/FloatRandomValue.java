/*
 * Hands out Float values on request from a Random. One subclass ignores the generator and returns
 * a fixed value; the other scales a uniform draw into the span between two bounds.
 */
package org.zalvetro.custommodel.util;

import java.util.Random;

public abstract class FloatRandomValue extends RandomValue<Float>
{
    public static class DefaultFloatValue extends FloatRandomValue
    {
        private final Float value;

        public DefaultFloatValue(final Float value)
        {
            this.value = value;
        }

        @Override
        public Float getValue(final Random random)
        {
            return value;
        }
    }

    public static class FloatRandomValueInRange extends FloatRandomValue
    {
        private final Float min;
        private final Float max;

        public FloatRandomValueInRange(final Float min, final Float max)
        {
            this.min = min;
            this.max = max;
        }

        @Override
        public Float getValue(final Random random)
        {
            // nextFloat lies in [0, 1), so min 2, max 4 and a draw of 0.25 give 2 + 0.25 * 2 =
            // 2.5; a null bound throws NullPointerException on unboxing.
            return (min + (random.nextFloat() * (max - min)));
        }
    }
}
