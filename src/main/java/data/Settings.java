/*
 * Declares an empty settings class that holds no fields or methods.
 */
package data;

public class Settings{
	
}
