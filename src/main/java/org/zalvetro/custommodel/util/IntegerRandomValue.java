/*
 * Hands out Integer values from a Random, either as a fixed value that ignores the generator or as
 * a rounded draw spread over an inclusive span of integers.
 */
package org.zalvetro.custommodel.util;

import java.util.Random;

public abstract class IntegerRandomValue extends RandomValue<Integer>
{
    public static class DefaultIntegerValue extends IntegerRandomValue
    {
        private final Integer value;

        public DefaultIntegerValue(final Integer value)
        {
            this.value = value;
        }

        @Override
        public Integer getValue(final Random random)
        {
            return value;
        }
    }

    public static class IntegerRandomValueInRange extends IntegerRandomValue
    {
        private final Integer min;
        private final Integer max;

        public IntegerRandomValueInRange(final Integer min, final Integer max)
        {
            this.min = min;
            this.max = max;
        }

        @Override
        public Integer getValue(final Random random)
        {
            // Rounding a float in [0, max - min) makes both ends reachable: min 1, max 3 and a
            // draw of 0.8 give 1 + round(1.6) = 3. The two end values get half the share that each
            // inner value gets.
            return (min + Math.round(random.nextFloat() * (max - min)));
        }
    }
}
