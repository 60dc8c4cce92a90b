package sqltypes;

import com.google.gson.TypeAdapterFactory;

import com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Adds support for {@linkplain java.sql.Date}, {@linkplain java.sql.Time}, and
 * {@linkplain java.sql.Timestamp}.
 */
public final class SqlTypes {
  // Only java.sql.Date is checked to decide whether the java.sql types are available.
  public static final boolean sqlAvailable;
  static {
    // Class.forName lets a runtime lacking java.sql leave sqlAvailable false instead of failing
    // while this class loads.
    boolean available;
    try {
      Class.forName("java.sql.Date");
      available = true;
    } catch (ClassNotFoundException e) {
      available = false;
    }
    sqlAvailable = available;
  }

  /**
   * The {@link DateType} for {@link java.sql.Date}.
   */
  public static DateType<? extends java.util.Date> sqlDateType;

  /**
   * The {@link DateType} for {@link java.sql.Timestamp}.
   */
  public static DateType<? extends java.util.Date> sqlTimestampType;

  /**
   * The {@link TypeAdapterFactory} for {@link java.sql.Date}.
   */
  public static TypeAdapterFactory sqlDateFactory;

  /**
   * The {@link TypeAdapterFactory} for {@link java.sql.Time}.
   */
  public static TypeAdapterFactory sqlTimeFactory;

  /**
   * The {@link TypeAdapterFactory} for {@link java.sql.Timestamp}.
   */
  public static final TypeAdapterFactory sqlTimestampFactory;

  static {
      // The adapter classes are referenced only in this branch, so they are not loaded without
      // java.sql. Otherwise every field is null, and callers must check sqlAvailable first.
      // sqlTimestampFactory is final, so both branches must assign it exactly once.
      if (sqlAvailable) {
          sqlDateType = new DateType<Date>(java.sql.Date.class) { @Override protected Date deserialize(java.util.Date d) { return new Date(d.getTime()); } };
          sqlTimestampType = new DateType<Timestamp>(Timestamp.class) { @Override protected Timestamp deserialize(java.util.Date d) { return new Timestamp(d.getTime()); } };
          sqlDateFactory = SqlDateAdapter.FACTORY;
          sqlTimeFactory = SqlTimeAdapter.FACTORY;
          sqlTimestampFactory = SqlTimestampAdapter.FACTORY;
      } else {
          sqlDateType = null;
          sqlTimestampType = null;
          sqlDateFactory = null;
          sqlTimeFactory = null;
          sqlTimestampFactory = null;
      }
  }
}
