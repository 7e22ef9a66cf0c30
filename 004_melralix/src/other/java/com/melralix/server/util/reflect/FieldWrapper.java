/*
 * Wraps one reflected field so callers can read and write it without handling checked reflection
 * exceptions: get and set rethrow IllegalArgumentException and IllegalAccessException inside the
 * unchecked ReflectionException. The constructor is package-private, so instances are built inside
 * the package, as ClassWrapper.findField and getFields do.
 */
package com.melralix.server.util.reflect;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.ObjectStringBuilder;

import java.lang.reflect.Field;

public class FieldWrapper {
   private final Field field;

   FieldWrapper(Field field) {
      this.field = field;
   }

   /**
    * For a static field Field.get ignores the instance argument. For an instance field it must be
    * an object of the declaring class, or the resulting IllegalArgumentException is rethrown
    * wrapped.
    */
   public Object get(Object instance) {
      try {
         return this.field.get(instance);
      } catch (IllegalArgumentException e) {
         throw new ReflectionException(e);
      } catch (IllegalAccessException e) {
         throw new ReflectionException(e);
      }
   }

   public void set(Object instance, Object value) {
      boolean flag = ReflectionException.enabled;

      try {
         this.field.set(instance, value);
      } catch (IllegalArgumentException e) {
         throw new ReflectionException(e);
      } catch (IllegalAccessException e) {
         throw new ReflectionException(e);
      }

      if(MozillaBrowserCanvas.checkCounter != 0) {
         ReflectionException.enabled = !flag;
      }

   }

   /**
    * Call this with true before get or set on a field the caller cannot otherwise reach; without
    * it those calls fail with a wrapped IllegalAccessException.
    */
   public void setAccessible(boolean accessible) {
      this.field.setAccessible(accessible);
   }

   /**
    * Builds a new ClassWrapper on every call, so two calls return distinct objects for the same
    * type.
    */
   public ClassWrapper getType() {
      return new ClassWrapper(this.field.getType());
   }

   Field getRawField() {
      return this.field;
   }

   public String toString() {
      return (new ObjectStringBuilder(this)).append(this.field).finish();
   }
}
