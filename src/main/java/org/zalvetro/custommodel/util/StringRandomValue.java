/*
 * Hands out String values from a Random, either as one fixed string or as a uniform pick from a
 * stored array.
 */
package org.zalvetro.custommodel.util;

import java.util.Random;

public abstract class StringRandomValue extends RandomValue<String>
{
    public static class DefaultStringValue extends StringRandomValue
    {
        private final String value;

        public DefaultStringValue(final String value)
        {
            this.value = value;
        }

        @Override
        public String getValue(final Random random)
        {
            return value;
        }
    }

    public static class StringRandomValueFromArray extends StringRandomValue
    {
        private final String[] strings;

        public StringRandomValueFromArray(final String[] strings)
        {
            this.strings = strings;
        }

        @Override
        public String getValue(final Random random)
        {
            // nextInt(length) returns an index from 0 to length - 1, so each entry is equally
            // likely. An empty array makes nextInt throw IllegalArgumentException.
            return strings[random.nextInt(strings.length)];
        }
    }
}
