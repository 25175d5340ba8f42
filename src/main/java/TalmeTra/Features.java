package TalmeTra;

import java.util.BitSet;

/**
 * Feature flags kept as bit indexes in one shared static BitSet.
 */
class Features
{
  static final BitSet ENABLED = new BitSet();

  static boolean isEnabled(int feature)
  {
    return ENABLED.get(feature);
  }
}
