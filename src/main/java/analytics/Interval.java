/*
 * Immutable pair of long start and end times. Equality, hashing and text are all built from those
 * two fields only.
 */
package analytics;

public final class Interval
{   public final long startTime;

    public final long endTime;

   public Interval(long startTime, long endTime)
   {
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public final boolean equals(Object object)
   {
      if(this == object)
         return true;

      if(!(object instanceof Interval))
         return false;

        Interval interval = (Interval) object;
      // Start times are compared first, so a differing start returns false without reading the end
      // times.
      if(startTime != interval.startTime)
         return false;

        return endTime == interval.endTime;
    }

   @Override
   public final int hashCode()
   {
        // Combines the hashes as 31 * hash(start) + hash(end), so order matters: Interval(1, 2)
        // gives 31 + 2 = 33 and Interval(2, 1) gives 62 + 1 = 63.
        int i = Long.hashCode(startTime) * 31;
        return i + Long.hashCode(endTime);

    }

   @Override
   public final String toString()
   {
        // Produces text such as Interval(startTime=5, endTime=9).
        StringBuilder builder = new StringBuilder("Interval(startTime=");
      builder.append(startTime);
      builder.append(", endTime=");
      builder.append(endTime);
      builder.append(")");
      return builder.toString();
   }
}
