package unnamed;

/** The support library's AppCompatActivity under the minified name its subclasses use. */
public class ll extends AppCompatActivityBase {
}
