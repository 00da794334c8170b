package icons;

/**
 * Empty placeholder class
 */
class Placeholder {

}
