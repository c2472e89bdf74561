// Stand-in for Firebase's EventHandler: only named as a type.
package gb;

public interface t_2 {
}
