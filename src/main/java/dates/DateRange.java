/*
 * Holds a mutable start and end of one type and compares ranges by value: two ranges are equal
 * when both ends match by Objects.equals, nulls included, whatever their type argument.
 */
package dates;

import java.util.Objects;

/**
 * A range of two dates (or their texts), from start to end, both inclusive.
 */
public class DateRange<T> {
    private T start;
    private T end;

    public DateRange(T start, T end) {
        this.start = start;
        this.end = end;
    }

    public T getStart() {
        return start;
    }

    public void setStart(T start) {
        this.start = start;
    }

    public T getEnd() {
        return end;
    }

    public void setEnd(T end) {
        this.end = end;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DateRange)) return false;
        DateRange<?> other = (DateRange<?>) o;
        return Objects.equals(start, other.start) && Objects.equals(end, other.end);
    }

    @Override
    public int hashCode() {
        // The hash follows both ends, so changing an end through a setter while the range is a
        // hash set member or map key makes it unfindable there.
        return Objects.hash(start, end);
    }

    @Override
    public String toString() {
        return "DateRange(start=" + start + ", end=" + end + ")";
    }
}
