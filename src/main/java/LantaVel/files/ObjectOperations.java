/*
 * Saves one object to a file with Java serialization and loads it back, turning failures into the
 * project's unchecked exceptions. writeObject wraps any exception in FsException. readObject wraps
 * I/O failures in FsException and an unknown class in IllegalCastException.
 */
package LantaVel.files;

import LantaVel.exceptions.FsException;
import LantaVel.exceptions.IllegalCastException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface ObjectOperations {

    default <T>void writeObject(T object, String path) {

        try (FileOutputStream fout= new FileOutputStream(path)) {

            // The object and everything it references must be Serializable, or writeObject throws.
            try (ObjectOutputStream oos=new ObjectOutputStream(fout)) {

                oos.writeObject(object);

            }

        }

        catch(Exception ex){
            throw new FsException(ex);
        }

    }

    default <T> T readObject(String path) {

        try (FileInputStream fis = new FileInputStream(path)) {

            try (ObjectInputStream ois = new ObjectInputStream(fis)) {

                // The cast to T is unchecked, so a wrong type only shows up as a
                // ClassCastException where the caller uses the result.
                return (T)ois.readObject();

            }

        }

        catch(IOException e) {
            throw new FsException(e);
        }

        catch(ClassNotFoundException e) {
            throw new IllegalCastException(e);
        }

    }

}
