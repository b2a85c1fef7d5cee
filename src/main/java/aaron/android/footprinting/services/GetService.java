/*
 * Declares an empty public class, GetService, with no fields or methods.
 */
package aaron.android.footprinting.services;

public class GetService {
}
