package sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/** Gson adapter for {@link Timestamp}. */
class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
  /**
   * Uses whatever adapter this Gson instance has for java.util.Date, so a date format configured
   * there also governs Timestamps.
   */
  static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      if (type.getRawType() == Timestamp.class) {
        TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
        return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
      }
      return null;
    }
  };

  private final TypeAdapter<Date> dateAdapter;

  private SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override public Timestamp read(JsonReader in) throws IOException {
    // Timestamps are read in the format of the java.util.Date adapter.
    Date date = dateAdapter.read(in);
    // The Timestamp is rebuilt from milliseconds only, so any sub-millisecond nanos are zero. A
    // null from the delegate stays null.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override public void write(JsonWriter out, Timestamp value) throws IOException {
    // Timestamps are written in the format of the java.util.Date adapter.
    dateAdapter.write(out, value);
  }
}
