package unnamed;

/** The support library's AppCompatActivity under the name its subclasses use. */
public class AppCompatActivity extends AppCompatActivityBase {
}
